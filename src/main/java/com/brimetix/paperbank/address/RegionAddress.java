/*
 * Mutable record of a three-level region location: province, city and area, each kept as a name
 * string beside a code string. The constructor fills all six fields in that order. Each getter and
 * setter reads or replaces one field on its own. Nothing checks that a name matches its code, or
 * that any value is non-null.
 */
package com.brimetix.paperbank.address;

public class RegionAddress {
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;

    public RegionAddress(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.area = area;
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }


    /**
     * Renders every field as name='value' under the label PCOAddress. A null field prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PCOAddress{" +
                "province='" + province + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", area='" + area + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
