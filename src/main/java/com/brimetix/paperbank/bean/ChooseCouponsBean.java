/*
 * Holds a response whose "data" key is a list of Coupon entries, each a flat record that Gson
 * fills by matching JSON keys to field names. Besides the values read from the response, Coupon
 * carries isChecked, which callers can flip through setIsChecked while the list is in use. Both
 * toString methods print the list and every coupon field for logging. Nothing here validates or
 * converts values, so discount, limit and needPoint stay as the text the response held.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChooseCouponsBean extends BaseResponse {

    @SerializedName("data")
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }


    /**
     * Concatenating the list calls each Coupon.toString inside brackets, and a null list prints as
     * "data=null" instead of throwing.
     */
    @Override
    public String toString() {
        return "ChooseCouponsBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives one from the fields;
     * adding, removing or renaming a field makes copies serialized before the change fail to load.
     */
    public static class Coupon implements Serializable {

        private String special;
        private String effective;
        private String iSenough;
        private String limit;
        private int available;
        private String description;
        private String needPoint;
        private String ExpireSoon;
        private String title;
        /**
         * Gson sets this only if the response has an "isChecked" key; otherwise it stays false
         * until setIsChecked is called.
         */
        private boolean isChecked;
        private String discount;
        private String couponId;
        private String discountName;

        public int getAvailable() {
            return available;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountName() {
            return discountName;
        }

        public String getEffective() {
            return effective;
        }

        public String getExpireSoon() {
            return ExpireSoon;
        }

        public String getISenough() {
            return iSenough;
        }

        public String getLimit() {
            return limit;
        }

        public String getNeedPoint() {
            return needPoint;
        }

        public String getSpecial() {
            return special;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public void setExpireSoon(String expireSoon) {
            ExpireSoon = expireSoon;
        }

        public void setISenough(String iSenough) {
            this.iSenough = iSenough;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setNeedPoint(String needPoint) {
            this.needPoint = needPoint;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * Prints all thirteen fields in declaration order; ChooseCouponsBean.toString relies on
         * it, since printing the list calls this for each element.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "special='" + special + '\'' +
                    ", effective='" + effective + '\'' +
                    ", iSenough='" + iSenough + '\'' +
                    ", limit='" + limit + '\'' +
                    ", available=" + available +
                    ", description='" + description + '\'' +
                    ", needPoint='" + needPoint + '\'' +
                    ", ExpireSoon='" + ExpireSoon + '\'' +
                    ", title='" + title + '\'' +
                    ", isChecked=" + isChecked +
                    ", discount='" + discount + '\'' +
                    ", couponId='" + couponId + '\'' +
                    ", discountName='" + discountName + '\'' +
                    '}';
        }
    }
}
