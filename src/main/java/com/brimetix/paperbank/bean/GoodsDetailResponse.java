/*
 * Carries the full detail of one goods item, nested two levels deep: the response holds a
 * GoodsDetailData under the key data, which in turn holds one GoodsDetail with the item's names,
 * prices, counts, image lists and text fields. A caller reaches item fields through
 * getData().getDetail(), and either step may return null, so both need checking before use.
 * Accessors only store and return fields, with no parsing, defaults or copying.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailResponse extends BaseResponse {
    @SerializedName("data")
    private GoodsDetailData data;

    public GoodsDetailData getData() {
        return data;
    }

    public void setData(GoodsDetailData data) {
        this.data = data;
    }

    /**
     * A wrapper with a single detail field and no behaviour of its own, so the payload has to nest
     * the item one object deeper than data for it to be filled.
     */
    public static class GoodsDetailData implements Serializable {
        private GoodsDetail detail;

        public GoodsDetail getDetail() {
            return detail;
        }

        public void setDetail(GoodsDetail detail) {
            this.detail = detail;
        }

        public static class GoodsDetail implements Serializable {
            private int activityType;
            private String brand;
            private String catId;
            /**
             * conversion is a primitive double here while ActivityGoods uses a boxed Double, so a
             * missing value reads 0.0 in this bean but null in the other.
             */
            private double conversion;
            private int count;
            private String description;
            /**
             * detailImg and goodsDetailImgList are two separate string lists; the getters return
             * the stored lists themselves, so editing one changes this detail for every holder,
             * and either may be null when absent.
             */
            private List<String> detailImg;
            /**
             * endTime is a boxed Long, unlike the primitive long on ActivityData, so it can be
             * null, and unboxing it, for example when comparing it with a long using <, throws
             * NullPointerException.
             */
            private Long endTime;
            private List<String> goodsDetailImgList;
            private String goodsName;
            private String goodsSn;
            private String goodsSource;
            private String id;
            /**
             * integral is an int, so it reads 0 when unset, and no range is enforced, so negative
             * values are stored as given.
             */
            private int integral;
            private String markImg;
            private String original;
            private String process;
            /**
             * promotionModels is a single String, not a list, so any structure inside it is left
             * to the caller to parse.
             */
            private String promotionModels;
            /**
             * promotionPrice is text here but an int in ActivityGoods; code showing or computing
             * with it must parse it and handle null or non-numeric input.
             */
            private String promotionPrice;
            /**
             * status, type and activityType are int codes whose meanings this class does not
             * define, and an unset code reads 0, so it cannot be told apart from a real code of 0.
             */
            private int status;
            private String supplier;
            /**
             * count, surplusCount and totalCount are unrelated as far as this class goes; no rule
             * links them, such as surplusCount not exceeding totalCount.
             */
            private int surplusCount;
            private String tips;
            private int totalCount;
            private int type;
            private String useScope;

            public int getActivityType() {
                return activityType;
            }

            public String getBrand() {
                return brand;
            }

            public String getCatId() {
                return catId;
            }

            public double getConversion() {
                return conversion;
            }

            public int getCount() {
                return count;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getDetailImg() {
                return detailImg;
            }

            public Long getEndTime() {
                return endTime;
            }

            public List<String> getGoodsDetailImgList() {
                return goodsDetailImgList;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getGoodsSource() {
                return goodsSource;
            }

            public String getId() {
                return id;
            }

            public int getIntegral() {
                return integral;
            }

            public String getMarkImg() {
                return markImg;
            }

            public String getOriginal() {
                return original;
            }

            public String getProcess() {
                return process;
            }

            public String getPromotionModels() {
                return promotionModels;
            }

            public String getPromotionPrice() {
                return promotionPrice;
            }

            public int getStatus() {
                return status;
            }

            public String getSupplier() {
                return supplier;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public String getTips() {
                return tips;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getType() {
                return type;
            }

            public String getUseScope() {
                return useScope;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public void setConversion(double conversion) {
                this.conversion = conversion;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailImg(List<String> detailImg) {
                this.detailImg = detailImg;
            }

            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }

            public void setGoodsDetailImgList(List<String> goodsDetailImgList) {
                this.goodsDetailImgList = goodsDetailImgList;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public void setGoodsSource(String goodsSource) {
                this.goodsSource = goodsSource;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setMarkImg(String markImg) {
                this.markImg = markImg;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            public void setPromotionModels(String promotionModels) {
                this.promotionModels = promotionModels;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public void setSurplusCount(int surplusCount) {
                this.surplusCount = surplusCount;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUseScope(String useScope) {
                this.useScope = useScope;
            }
        }
    }
}
