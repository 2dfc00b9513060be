/*
 * Holds a shred reply whose data gives consume and shreddedPaper as strings, passed through
 * unchanged by its accessors.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * 类描述：碎纸的实体类
 */
public class ShredResponse extends BaseResponse {

    private ShredData data;

    public ShredData getData() {
        return data;
    }

    public void setData(ShredData data) {
        this.data = data;
    }

    /**
     * Both amounts are strings, so they must be parsed before any arithmetic. Nothing here relates
     * consume to shreddedPaper or checks either one.
     */
    public static class ShredData implements Serializable {
        // 碎纸消耗的数量
        private String consume;
        // 碎纸后获得的碎纸
        private String shreddedPaper;

        public String getConsume() {
            return consume;
        }

        public String getShreddedPaper() {
            return shreddedPaper;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public void setShreddedPaper(String shreddedPaper) {
            this.shreddedPaper = shreddedPaper;
        }
    }
}
