/*
 * Wraps a list of coupons as the response payload on top of the shared base response, with each
 * Coupon a flat Serializable record of an id, counts, points and int codes. Accessors store and
 * return values without checks, so the list and any coupon id may be null.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse extends BaseResponse {
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }

    public static class Coupon implements Serializable {
        private int cardnum;
        private String id;
        private int integral;
        /**
         * selected starts false and only changes through setSelected; unlike the other fields it
         * is read with an is-prefixed getter.
         */
        private boolean selected;
        private int status;
        private int type;

        public int getCardnum() {
            return cardnum;
        }

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCardnum(int cardnum) {
            this.cardnum = cardnum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
