/*
 * Holds one cabin's address parts, status flags, distance, weight and device list as plain fields
 * behind getters and setters, with toString giving a one-line text form of them all. Nothing is
 * derived or checked: each setter stores its argument as given and each getter returns the stored
 * value, so null strings and a null list pass straight through. The class is Serializable, so
 * serializing a CabinInfo also writes the device list and every element in it, and those must be
 * serializable as well.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class CabinInfo implements Serializable {
    private String address;
    private String cabinNum;
    private String cityName;
    private String communityName;
    /**
     * The getter hands out this same list reference and the setter keeps the caller's list, so
     * adding or removing devices through either side changes this cabin's state.
     */
    private List<DeviceHomeBean> deviceHomeBeans;
    /**
     * Distance is kept as text rather than a number, so sorting cabins by it or comparing values
     * needs parsing first, and a null or non-numeric string must be handled by the caller.
     */
    private String distance;
    private String districtName;
    private String outageStatus;
    /**
     * These states are primitive ints that read 0 until set, so an unfilled object cannot be told
     * apart from one whose state is really 0.
     */
    private int pailState;//提桶状态
    private String provinceName;
    /**
     * Shredded weight is also text, so any sum or comparison over cabins must parse it and cope
     * with null.
     */
    private String shreddingWeight;
    private int troubleState;//故障状态

    public String getAddress() {
        return address;
    }

    public String getCabinNum() {
        return cabinNum;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public List<DeviceHomeBean> getDeviceHomeBeans() {
        return deviceHomeBeans;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getOutageStatus() {
        return outageStatus;
    }

    public int getPailState() {
        return pailState;
    }

    public int getTroubleState() {
        return troubleState;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShreddingWeight() {
        return shreddingWeight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCabinNum(String cabinNum) {
        this.cabinNum = cabinNum;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDeviceHomeBeans(List<DeviceHomeBean> deviceHomeBeans) {
        this.deviceHomeBeans = deviceHomeBeans;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setOutageStatus(String outageStatus) {
        this.outageStatus = outageStatus;
    }

    public void setPailState(int pailState) {
        this.pailState = pailState;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShreddingWeight(String shreddingWeight) {
        this.shreddingWeight = shreddingWeight;
    }

    public void setTroubleState(int troubleState) {
        this.troubleState = troubleState;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the device list is rendered through its own toString,
        // so how each device appears depends on that bean.
        return "WindowInfo{" +
                "address='" + address + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", distance='" + distance + '\'' +
                ", shreddingWeight='" + shreddingWeight + '\'' +
                ", cabinNum='" + cabinNum + '\'' +
                ", outageStatus='" + outageStatus + '\'' +
                ", pailState=" + pailState +
                ", troubleState=" + troubleState +
                ", deviceHomeBeans=" + deviceHomeBeans +
                '}';
    }
}
