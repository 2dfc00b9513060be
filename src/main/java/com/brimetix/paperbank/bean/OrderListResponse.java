/*
 * Response body for the user's order list: data holds OrderItem entries, one per order. Each item
 * is a flat set of fields for the address, order id and time, status codes, weights and points.
 * Every field is filled from the response and read through getters.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListResponse extends BaseResponse {
    private List<OrderItem> data;

    public List<OrderItem> getData() {
        return data;
    }

    public void setData(List<OrderItem> data) {
        this.data = data;
    }

    /**
     * One order, Serializable, with no constructor or logic of its own. Every value is whatever
     * was supplied, or the Java default: null, or 0 for the ints.
     */
    public static class OrderItem implements Serializable{

        /**
         * Street address text. The region parts sit in provinceName, cityName, districtName and
         * communityName, which stay separate and are never combined here.
         */
        private String address;
        private String cityName;
        private String communityName;
        private String districtName;
        /**
         * Points and weights are strings, not numbers. Any arithmetic on them needs parsing by the
         * caller, including handling of null or non-numeric text.
         */
        private String extraPoint;
        private String extraWeight;
        /**
         * Notification state as a raw int; it is 0 when never set.
         */
        private int noticeStatus;
        /**
         * Order identifier and order time are both kept as unparsed strings.
         */
        private String orderId;
        private String orderTime;
        private String point;
        private String provinceName;
        private String recoverWeight;
        /**
         * Order status as a raw int code; its values are not interpreted here.
         */
        private int status;
        /**
         * Weight description string, kept apart from the recoverWeight and extraWeight strings.
         */
        private String weightDesc;

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getExtraPoint() {
            return extraPoint;
        }

        public String getExtraWeight() {
            return extraWeight;
        }

        public int getNoticeStatus() {
            return noticeStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPoint() {
            return point;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRecoverWeight() {
            return recoverWeight;
        }

        public int getStatus() {
            return status;
        }

        public String getWeightDesc() {
            return weightDesc;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setExtraPoint(String extraPoint) {
            this.extraPoint = extraPoint;
        }

        public void setExtraWeight(String extraWeight) {
            this.extraWeight = extraWeight;
        }

        public void setNoticeStatus(int noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRecoverWeight(String recoverWeight) {
            this.recoverWeight = recoverWeight;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWeightDesc(String weightDesc) {
            this.weightDesc = weightDesc;
        }
    }
}
