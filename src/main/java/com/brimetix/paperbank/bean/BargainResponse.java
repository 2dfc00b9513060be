/*
 * Holds a bargain reply in which data wraps two lists, bargainModes and userBargainModes, whose
 * entries store every value as a string, prices and times included. The two entry classes share
 * the same eleven fields, and UserBargainMode adds userBargainId as a twelfth. Neither class
 * refers to the other or converts between them. All members are plain accessors, so values pass
 * through unchanged from whatever fills them to whatever reads them.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：砍价的实体类
 */
public class BargainResponse extends BaseResponse {

    /**
     * The annotation fixes the JSON key to "data" for Gson, so renaming this Java field does not
     * change which key is read or written.
     */
    @SerializedName("data")
    private BargainData data;

    public BargainData getData() {
        return data;
    }

    public void setData(BargainData data) {
        this.data = data;
    }

    /**
     * The two lists are held independently. Either can be null or empty while the other has
     * entries, so callers should check each one on its own.
     */
    public static class BargainData implements Serializable {

        /**
         * Stays null until set, and the list passed to the setter is stored as given, not copied
         * here.
         */
        private List<BargainMode> bargainModes;
        private List<UserBargainMode> userBargainModes;

        public List<BargainMode> getBargainModes() {
            return bargainModes;
        }

        public List<UserBargainMode> getUserBargainModes() {
            return userBargainModes;
        }

        public void setBargainModes(List<BargainMode> bargainModes) {
            this.bargainModes = bargainModes;
        }

        public void setUserBargainModes(List<UserBargainMode> userBargainModes) {
            this.userBargainModes = userBargainModes;
        }

        /**
         * Field for field the same as BargainMode, plus userBargainId. Copying one of these into a
         * BargainMode therefore has nowhere to put that id, and a field added to one class is not
         * visible through the other.
         */
        public static class UserBargainMode implements Serializable {
            private String bargainCount;
            /**
             * bargainPrice, originalPrice and presentPrice are strings, so they must be parsed,
             * for example with BigDecimal, before any arithmetic or ordering. Comparing them as
             * text gives wrong orders: "10.00".compareTo("9.90") is negative because '1' sorts
             * before '9'. A null or non-numeric value makes the parse throw.
             */
            private String bargainPrice;
            private String bargainingId;
            /**
             * endTime is stored as sent. This class neither parses it nor checks its format, so
             * any time comparison needs the caller to parse it first.
             */
            private String endTime;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String originalPrice;
            private String presentPrice;
            /**
             * status is a string, not an int, so match it with equals against string values. The
             * text "1" and the number 1 are not equal.
             */
            private String status;
            /**
             * Present only on this class, so it is the one field that distinguishes these entries
             * from BargainMode entries.
             */
            private String userBargainId;
            private String userId;

            public String getBargainCount() {
                return bargainCount;
            }

            public String getBargainPrice() {
                return bargainPrice;
            }

            public String getBargainingId() {
                return bargainingId;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getUserBargainId() {
                return userBargainId;
            }

            public String getUserId() {
                return userId;
            }

            public void setBargainCount(String bargainCount) {
                this.bargainCount = bargainCount;
            }

            public void setBargainPrice(String bargainPrice) {
                this.bargainPrice = bargainPrice;
            }

            public void setBargainingId(String bargainingId) {
                this.bargainingId = bargainingId;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserBargainId(String userBargainId) {
                this.userBargainId = userBargainId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Same fields as UserBargainMode except userBargainId, with the same plain accessors and
         * no checks. The string price and status fields here need the same parsing and equals
         * handling described for that class.
         */
        public static class BargainMode implements Serializable {
            private String bargainCount;
            private String bargainPrice;
            private String bargainingId;
            private String endTime;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String originalPrice;
            private String presentPrice;
            /**
             * Like the other fields, this stays null if the reply never supplies it, so calling
             * status.equals(...) directly on it can throw a NullPointerException.
             */
            private String status;
            private String userId;

            public String getBargainCount() {
                return bargainCount;
            }

            public String getBargainPrice() {
                return bargainPrice;
            }

            public String getBargainingId() {
                return bargainingId;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public void setBargainCount(String bargainCount) {
                this.bargainCount = bargainCount;
            }

            public void setBargainPrice(String bargainPrice) {
                this.bargainPrice = bargainPrice;
            }

            public void setBargainingId(String bargainingId) {
                this.bargainingId = bargainingId;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
