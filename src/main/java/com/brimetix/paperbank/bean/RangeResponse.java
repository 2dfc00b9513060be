/*
 * Holds a range reply whose RangeData keeps low and top as strings, through a non-static inner
 * class.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * 类描述：上下限范围的实体类
 */
public class RangeResponse extends BaseResponse {

    public RangeData data;

    public RangeData getData() {
        return data;
    }

    public void setData(RangeData data) {
        this.data = data;
    }

    /**
     * As an inner class, each RangeData is tied to an enclosing RangeResponse and is created as
     * response.new RangeData(). Nothing here checks that low is not above top.
     */
    public class RangeData implements Serializable {
        public String low;
        public String top;

        public String getLow() {
            return low;
        }

        public String getTop() {
            return top;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setTop(String top) {
            this.top = top;
        }

    }


}
