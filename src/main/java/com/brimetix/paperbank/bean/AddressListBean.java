/*
 * Holds a list of saved addresses as plain data. AddressListBean adds one data list on top of
 * BaseResponse. Each AddressItem carries a single address, split into province, city, area and
 * community levels, plus a detail line, receiver, mobile and record-keeping fields. Nothing here
 * validates or converts values: getters return the stored field as is, and setters replace it.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseResponse {

    /**
     * Stays null until setData is called or a deserializer fills it, so callers must check for
     * null as well as for an empty list before iterating.
     */
    private List<AddressItem> data;

    public List<AddressItem> getData() {
        return data;
    }

    public void setData(List<AddressItem> data) {
        this.data = data;
    }

    /**
     * Static nested, so items can be created without an AddressListBean. Serializing an item
     * writes all sixteen fields, and all of them are Strings except state, so no other types need
     * to be serializable.
     */
    public static class AddressItem implements Serializable {

        /**
         * Each region level is stored as a code and name pair: areaCode with areaName, and
         * likewise for city, community and province. The class does not keep a pair in step, so
         * setting one field leaves its partner unchanged.
         */
        private String areaCode;
        private String areaName;
        private String cityCode;
        private String cityName;
        private String communityCode;
        private String communityName;
        /**
         * Timestamps are kept as raw strings, so any parsing or ordering by time must be done by
         * the caller.
         */
        private String createTime;
        private String detailAddress;
        private String id;
        private String mobile;
        private String provinceCode;
        private String provinceName;
        private String receiver;
        /**
         * The only primitive field. It reads 0 if never set, so a real 0 cannot be told apart from
         * a missing value.
         */
        private int state;
        private String updateTime;
        private String userId;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCommunityCode() {
            return communityCode;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getState() {
            return state;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommunityCode(String communityCode) {
            this.communityCode = communityCode;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
