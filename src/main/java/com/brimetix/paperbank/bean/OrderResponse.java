package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class OrderResponse extends BaseResponse {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    /**
     * Result of an exchange (order placed). Passed to the success screen as an intent extra.
     */
    public static class OrderData implements Serializable {
        private Coupon coupon;

        public Coupon getCoupon() {
            return coupon;
        }

        /**
         * Coupon given with the order; status "1" means one was given.
         */
        public static class Coupon implements Serializable {
            private String status;
            private String title;
            private String limit;
            private String effective;
            private String description;

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getLimit() {
                return limit;
            }

            public String getEffective() {
                return effective;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
