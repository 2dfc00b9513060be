/*
 * Holds a flat set of string fields covering a code, name, label and value entry plus place
 * details such as title, address, province, city and area codes. Unlike the other beans here it
 * neither extends the base response nor implements Serializable, so Java serialization of any
 * object holding one fails with NotSerializableException. Accessors store and return values
 * unchanged, and every field starts null.
 */
package com.brimetix.paperbank.bean;

public class SlotRecord {
    private String code;
    private String name;
    private String label;
    private String value;
    private String type;
    private String remark;
    private String extra;
    private String title;
    private String address;
    private String snippet;
    private String provinceName;
    /**
     * Province, city and area codes are Strings rather than numbers, so leading zeros survive and
     * comparisons are textual: "10" sorts before "9".
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String adCode;
    /**
     * poiInfo is a single String; any structure inside it is left to whoever parses it.
     */
    private String poiInfo;

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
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

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setPoiInfo(String poiInfo) {
        this.poiInfo = poiInfo;
    }
}
