/*
 * Holds a response whose "data" key lists CouponSummary records of seven text fields. Each field
 * shares its name with a field of ChooseCouponsBean.Coupon, so under Gson's default naming the
 * same JSON coupon object fills either type, this one dropping Coupon's other six fields.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponListBean extends BaseResponse {


    @SerializedName("data")
    private List<CouponSummary> data;

    /**
     * Returns the stored list without copying; it is null when the response lacks "data".
     */
    public List<CouponSummary> getData() {
        return data;
    }

    public void setData(List<CouponSummary> data) {
        this.data = data;
    }

    /**
     * Implements Serializable without a serialVersionUID, so any field change alters the derived
     * one and earlier serialized copies no longer load.
     */
    public static class CouponSummary implements Serializable {

        private String special;
        private String effective;
        private String limit;
        private String description;
        /**
         * The capitalised field name is the JSON key under Gson's default naming, so it reads
         * "ExpireSoon" and not "expireSoon".
         */
        private String ExpireSoon;
        private String title;
        private String couponId;

        public String getCouponId() {
            return couponId;
        }

        public String getDescription() {
            return description;
        }

        public String getEffective() {
            return effective;
        }

        public String getExpireSoon() {
            return ExpireSoon;
        }

        public String getLimit() {
            return limit;
        }

        public String getSpecial() {
            return special;
        }

        public String getTitle() {
            return title;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public void setExpireSoon(String expireSoon) {
            ExpireSoon = expireSoon;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
