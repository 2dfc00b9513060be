/*
 * Response body whose data holds one BindingStatus with a single int field, bindingWeiXin, read
 * and written through plain accessors.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class BindingStatusResponse extends BaseResponse {
    private BindingStatus data;

    public BindingStatus getData() {
        return data;
    }

    public void setData(BindingStatus data) {
        this.data = data;
    }

    public static class BindingStatus implements Serializable{
        /**
         * 是否绑定微信
         */
        private int bindingWeiXin;

        /**
         * Returns the raw int as stored; it is 0 when never set.
         */
        public int getBindingWeiXin() {
            return bindingWeiXin;
        }

        public void setBindingWeiXin(int bindingWeiXin) {
            this.bindingWeiXin = bindingWeiXin;
        }
    }
}
