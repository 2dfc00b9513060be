/*
 * Response body holding one HomeStyle, a set of page styling values. It covers background images
 * for the banner, category, promotion area A, search bar and special-offer zone, plus a navigation
 * color, an id, an update time and a global setting. Every value is kept as an unparsed string and
 * exposed through plain getters and setters.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeStyleResponse extends BaseResponse {
    /**
     * Pins the JSON key to data, so Gson maps it to this field even if the Java field is renamed.
     */
    @SerializedName("data")
    private HomeStyle data;

    public HomeStyle getData() {
        return data;
    }

    public void setData(HomeStyle data) {
        this.data = data;
    }

    public static class HomeStyle implements Serializable {

        /**
         * Banner背景图片
         */
        private String bannerBGImg;
        /**
         * 类目背景图
         */
        private String categoryBGImg;
        /**
         * ID
         */
        private String id;
        /**
         * 导航菜单底色
         */
        private String navBGColor;
        /**
         * 促销活动区域A背景图
         */
        private String promotionAreaABGImg;
        /**
         * 搜索框背景图
         */
        private String searchBGBarImg;
        /**
         * 特惠专区背景图
         */
        private String specialOfferBGImg;
        /**
         * 更新时间
         */
        private String upadateTime;
        /**
         * 全局配置
         */
        private String whole;

        public String getBannerBGImg() {
            return bannerBGImg;
        }

        public String getCategoryBGImg() {
            return categoryBGImg;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the color as the raw string; no format is checked or converted here.
         */
        public String getNavBGColor() {
            return navBGColor;
        }

        public String getPromotionAreaABGImg() {
            return promotionAreaABGImg;
        }

        public String getSearchBGBarImg() {
            return searchBGBarImg;
        }

        public String getSpecialOfferBGImg() {
            return specialOfferBGImg;
        }

        /**
         * Returns the update time unparsed. The field keeps the spelling upadateTime, which is
         * also the JSON key Gson binds to it.
         */
        public String getUpadateTime() {
            return upadateTime;
        }

        /**
         * Returns the global configuration as one raw string.
         */
        public String getWhole() {
            return whole;
        }

        public void setBannerBGImg(String bannerBGImg) {
            this.bannerBGImg = bannerBGImg;
        }

        public void setCategoryBGImg(String categoryBGImg) {
            this.categoryBGImg = categoryBGImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNavBGColor(String navBGColor) {
            this.navBGColor = navBGColor;
        }

        public void setPromotionAreaABGImg(String promotionAreaABGImg) {
            this.promotionAreaABGImg = promotionAreaABGImg;
        }

        public void setSearchBGBarImg(String searchBGBarImg) {
            this.searchBGBarImg = searchBGBarImg;
        }

        public void setSpecialOfferBGImg(String specialOfferBGImg) {
            this.specialOfferBGImg = specialOfferBGImg;
        }

        public void setUpadateTime(String upadateTime) {
            this.upadateTime = upadateTime;
        }

        public void setWhole(String whole) {
            this.whole = whole;
        }
    }
}
