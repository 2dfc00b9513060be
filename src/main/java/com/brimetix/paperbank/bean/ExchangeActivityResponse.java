/*
 * Describes one exchange activity: a single ActivityData with its end time, image, purchase flag
 * and weight figures, plus the list of goods offered in it. The response holds that one
 * ActivityData under the JSON key data, and each goods entry is a flat Serializable record nested
 * inside it, so reaching a goods name goes through getData(), getGoodsList() and the list element,
 * any of which may be null. Every accessor stores or returns the raw field with no validation or
 * conversion.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExchangeActivityResponse extends BaseResponse {

    @SerializedName("data")
    private ActivityData data;

    public ActivityData getData() {
        return data;
    }

    public void setData(ActivityData data) {
        this.data = data;
    }

    public static class ActivityData implements Serializable {
        /**
         * endTime is a primitive long, so an absent value reads 0 rather than null; this class
         * does not fix its unit.
         */
        private long endTime;
        /**
         * getGoodsList returns the stored list itself, so changes made through it are seen by
         * every holder of this ActivityData.
         */
        private List<ActivityGoods> goodsList;
        private String img;
        /**
         * isBuy is a String at this level but an int inside ActivityGoods, so code that compares
         * the activity flag with a goods flag has to convert one side first.
         */
        private String isBuy;
        /**
         * The three weights are floats with about seven significant digits, so exact checks
         * against double literals fail: 0.1f widened to double is not equal to 0.1.
         */
        private float needWeight;
        private float totalWeight;
        private float weight;

        public long getEndTime() {
            return endTime;
        }

        public List<ActivityGoods> getGoodsList() {
            return goodsList;
        }

        public String getImg() {
            return img;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public float getNeedWeight() {
            return needWeight;
        }

        public float getTotalWeight() {
            return totalWeight;
        }

        public float getWeight() {
            return weight;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGoodsList(List<ActivityGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setNeedWeight(float needWeight) {
            this.needWeight = needWeight;
        }

        public void setTotalWeight(float totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public static class ActivityGoods implements Serializable {
            private int activityType;
            private String brand;
            /**
             * conversion is a boxed Double, so it stays null when not provided, and unboxing it
             * into a double, for example in arithmetic, throws NullPointerException.
             */
            private Double conversion;
            private int count;
            private String description;
            private String goodsName;
            private int goodsType;
            private String id;
            private int integral;
            private int isBuy;
            private String original;
            /**
             * promotionPrice is an int here, whereas GoodsDetail carries a field of the same name
             * as a String, so values moved between the two beans need conversion.
             */
            private int promotionPrice;
            private int status;
            private String supplier;
            /**
             * count and surplusCount are independent ints; nothing here keeps surplusCount at or
             * below count, and both read 0 when unset.
             */
            private int surplusCount;
            private int type;

            public int getActivityType() {
                return activityType;
            }

            public String getBrand() {
                return brand;
            }

            public Double getConversion() {
                return conversion;
            }

            public int getCount() {
                return count;
            }

            public String getDescription() {
                return description;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public int getIntegral() {
                return integral;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public String getOriginal() {
                return original;
            }

            public int getPromotionPrice() {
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

            public int getType() {
                return type;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setConversion(Double conversion) {
                this.conversion = conversion;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setPromotionPrice(int promotionPrice) {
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
