/*
 * Holds a coupon reply whose data is a single CouponData of id, discount, names and point fields.
 * These are exposed only through getters and setters, with no checks or conversions.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：优惠券的实体类
 */
public class CouponResponse extends BaseResponse {

    /**
     * Fixes the JSON key to "data" for Gson, independent of the Java field name.
     */
    @SerializedName("data")
    private CouponData data;

    public CouponData getData() {
        return data;
    }

    public void setData(CouponData data) {
        this.data = data;
    }

    public static class CouponData implements Serializable {
        private String couponId;
        /**
         * The only int field here, so it reads 0 when never set. The remaining fields read null
         * when never set.
         */
        private int discount;
        private String discountName;
        /**
         * Gson maps JSON keys to field names, not to accessors, so the key read here is iSenough
         * even though the accessors are named getISenough and setISenough.
         */
        private String iSenough;
        /**
         * Stored as a string, so it must be parsed before being compared with a point balance.
         */
        private String needPoint;

        public String getCouponId() {
            return couponId;
        }

        public int getDiscount() {
            return discount;
        }

        public String getDiscountName() {
            return discountName;
        }

        public String getISenough() {
            return iSenough;
        }

        public String getNeedPoint() {
            return needPoint;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public void setISenough(String iSenough) {
            this.iSenough = iSenough;
        }

        public void setNeedPoint(String needPoint) {
            this.needPoint = needPoint;
        }
    }
}
