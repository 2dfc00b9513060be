/*
 * Holds a version-check reply in which data is a VersionData with upgrade flags, download and
 * advertising locations, version strings and a few ints. Both classes override toString to give a
 * one-line dump. The outer toString prints data through VersionData's own toString, so one call
 * logs the whole reply. The upgrade flags are strings, and nothing here turns them into booleans.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取版本的返回数据
 */
public class VersionResponse extends BaseResponse {

    /**
     * Fixes the JSON key to "data" for Gson.
     */
    @SerializedName("data")
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    /**
     * The text starts with the literal label UpdateVersionBean rather than the class name, and it
     * also reads the code and message inherited from BaseResponse. String concatenation prints a
     * null data as data=null and otherwise calls VersionData.toString. For example, with data
     * unset the output begins UpdateVersionBean{data=null, code='.
     */
    @Override
    public String toString() {
        return "UpdateVersionBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public static class VersionData implements Serializable {

        /**
         * Every field is filled only by its setter or by deserialization. The class applies no
         * defaults beyond null for strings and 0 for ints.
         */
        private String advertisingUrl;            // 广告的地址
        private String clientHintUpgrade;         // 客户端提示升级
        private String createTime;                // 创建的时间
        private String id;                        // id
        /**
         * mandatoryUpgrade and clientHintUpgrade are independent strings, and nothing here decides
         * which one takes precedence. The code that reads them must choose, and compare them with
         * equals against string values.
         */
        private String mandatoryUpgrade;          // 强制升级
        private String procedureDownloadLocation; // 下载地址
        private String seriesNumber;              // 序列号
        /**
         * store and value carry no described meaning in this class. As ints, they read 0 when
         * never set.
         */
        private int store;
        private int termId;                       // 终端id
        private int type;                         // 类型
        private String updateTime;                // 更新的时间
        private String upgradeHintText;           // 升级提示的文字
        private int value;
        /**
         * Stored as a string, so String.compareTo orders versions character by character. "1.10.0"
         * sorts before "1.9.0" because at the third character '1' is less than '9'. Numeric
         * comparison needs each dot-separated part parsed.
         */
        private String versionNumber;             // 版本号

        public String getAdvertisingUrl() {
            return advertisingUrl;
        }

        public String getClientHintUpgrade() {
            return clientHintUpgrade;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMandatoryUpgrade() {
            return mandatoryUpgrade;
        }

        public String getProcedureDownloadLocation() {
            return procedureDownloadLocation;
        }

        public String getSeriesNumber() {
            return seriesNumber;
        }

        public int getStore() {
            return store;
        }

        public int getTermId() {
            return termId;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpgradeHintText() {
            return upgradeHintText;
        }

        public int getValue() {
            return value;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setAdvertisingUrl(String advertisingUrl) {
            this.advertisingUrl = advertisingUrl;
        }

        public void setClientHintUpgrade(String clientHintUpgrade) {
            this.clientHintUpgrade = clientHintUpgrade;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMandatoryUpgrade(String mandatoryUpgrade) {
            this.mandatoryUpgrade = mandatoryUpgrade;
        }

        public void setProcedureDownloadLocation(String procedureDownloadLocation) {
            this.procedureDownloadLocation = procedureDownloadLocation;
        }

        public void setSeriesNumber(String seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public void setTermId(int termId) {
            this.termId = termId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpgradeHintText(String upgradeHintText) {
            this.upgradeHintText = upgradeHintText;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        /**
         * Labelled DataBean. String fields are wrapped in single quotes and ints are not, so an
         * unset string prints as 'null', for example id='null', which looks the same as the
         * literal text null. The dump lists fields by hand, so a new field stays out of it until
         * it is added here too.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "advertisingUrl='" + advertisingUrl + '\'' +
                    ", clientHintUpgrade='" + clientHintUpgrade + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", id='" + id + '\'' +
                    ", mandatoryUpgrade='" + mandatoryUpgrade + '\'' +
                    ", procedureDownloadLocation='" + procedureDownloadLocation + '\'' +
                    ", seriesNumber='" + seriesNumber + '\'' +
                    ", store=" + store +
                    ", termId=" + termId +
                    ", type=" + type +
                    ", updateTime='" + updateTime + '\'' +
                    ", upgradeHintText='" + upgradeHintText + '\'' +
                    ", value=" + value +
                    ", versionNumber='" + versionNumber + '\'' +
                    '}';
        }
    }
}
