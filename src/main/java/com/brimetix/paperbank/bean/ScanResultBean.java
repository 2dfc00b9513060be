/*
 * Decodes a scan response whose data is one ScanData describing a device: its id and imei, region
 * codes and names, address, coordinates as text, int outage, motor and pail states, and a state
 * string with its name. Every field, including data, is public, so callers may read and write them
 * directly or through the getters and setters, which add no checks. The outer toString prints data
 * through ScanData.toString together with the code and message inherited from BaseResponse.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class ScanResultBean extends BaseResponse {

    /**
     * Being public, it can be assigned directly; getData and setData touch the same field, so both
     * paths see one value.
     */
    public ScanData data;


    public ScanData getData() {
        return data;
    }

    public void setData(ScanData data) {
        this.data = data;
    }

    /**
     * Concatenation calls data.toString, and a null data prints "data=null" instead of throwing.
     */
    @Override
    public String toString() {
        return "ScanResultResponse{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Implements Serializable without a serialVersionUID, so adding or removing a field changes
     * the derived one and earlier serialized copies fail to load.
     */
    public static class ScanData implements Serializable {

        public String address;
        public String cityCode;
        public String cityName;
        public String communityName;
        public String districtCode;
        public String districtName;
        public String id;
        public String imei;
        /**
         * latitude and longitude are Strings, so map or distance code must parse them first;
         * Double.parseDouble throws on null or empty text, and a missing key leaves them null.
         */
        public String latitude;


        public String longitude;
        /**
         * outageStatus, motorState and pailState are ints whose codes no method here interprets; a
         * missing key reads as 0.
         */
        public int outageStatus;
        /**
         * Kept as plain text and not checked as a URL.
         */
        public String outageUrl;
        public int motorState;

        public int pailState;
        public String provinceCode;
        public String provinceName;
        /**
         * state is text while the other states are ints; stateName is a separate field, and
         * nothing here keeps the two in step.
         */
        public String state;
        public String stateName;

        public String getAddress() {
            return address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getMotorState() {
            return motorState;
        }

        public int getOutageStatus() {
            return outageStatus;
        }

        public String getOutageUrl() {
            return outageUrl;
        }

        public int getPailState() {
            return pailState;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMotorState(int motorState) {
            this.motorState = motorState;
        }

        public void setOutageStatus(int outageStatus) {
            this.outageStatus = outageStatus;
        }

        public void setOutageUrl(String outageUrl) {
            this.outageUrl = outageUrl;
        }

        public void setPailState(int pailState) {
            this.pailState = pailState;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }


        /**
         * Prints seventeen of the eighteen fields; communityName does not appear, so read it
         * through getCommunityName when debugging.
         */
        @Override
        public String toString() {
            return "ScanData{" +
                    "districtCode='" + districtCode + '\'' +
                    ", address='" + address + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", districtName='" + districtName + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", imei='" + imei + '\'' +
                    ", id='" + id + '\'' +
                    ", state='" + state + '\'' +
                    ", stateName='" + stateName + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", outageStatus=" + outageStatus +
                    ", outageUrl='" + outageUrl + '\'' +
                    ", motorState=" + motorState +
                    ", pailState=" + pailState +
                    '}';
        }
    }


}
