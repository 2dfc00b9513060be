/*
 * Booking form for a doorstep pickup, filled through setters. ApiClient's Gson uses default
 * settings, so String fields left unset are null and are left out of the JSON, while serviceCharge
 * is always sent. Each location level takes a name and a code through separate setters, and
 * nothing here checks that they match.
 */
package com.brimetix.paperbank.bean;

/**
 * Doorstep pickup booking sent to the server: contact, address, weight option, remarks. The
 * request sends it whole through Gson, so the field names are the JSON keys.
 */
public class UserInfo {
    /**
     * No getters: the fields are only written through the setters and read by Gson's reflection
     * when the body is built.
     */
    private String userId;
    private String name;
    private String phone;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String communityName;
    private String communityCode;
    private String address;
    private String weight;
    private String remarks;
    /**
     * An int can't be left out like the null Strings: if the setter is never called, 0 is sent.
     */
    private int serviceCharge;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
