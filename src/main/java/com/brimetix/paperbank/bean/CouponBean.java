/*
 * Order data: the coupon's id and name, freight and needed points, the total count, the iSenough
 * value and the goods lines. Every amount is an int, so points are whole numbers.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of editing or confirming an order.
 */
public class CouponBean extends BaseResponse {
    private CouponData data;

    public CouponData getData() {
        return data;
    }

    /**
     * Order summary: the best coupon, freight, total count and points needed, and the goods.
     */
    public static class CouponData implements Serializable {
        private String couponId;
        private String discountName;
        private int freightPoint;
        private int totalCount;
        /**
         * The totals come from the server as given; nothing in this class derives them from the
         * goods lines.
         */
        private int needPoint;
        /**
         * Its getter is getISenough, matching the field name as it stands; a missing value reads
         * as 0.
         */
        private int iSenough;
        /**
         * Null if the reply has no list.
         */
        private List<CouponGoods> list;

        public String getCouponId() {
            return couponId;
        }

        public String getDiscountName() {
            return discountName;
        }

        public int getFreightPoint() {
            return freightPoint;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getNeedPoint() {
            return needPoint;
        }

        public int getISenough() {
            return iSenough;
        }

        public List<CouponGoods> getList() {
            return list;
        }

        /**
         * One goods line of the order: price is in points, num the quantity.
         */
        public static class CouponGoods implements Serializable {
            private String goodsId;
            private String goodsName;
            private String goodsImg;
            /**
             * Points for one piece. A line of 3 pieces at 120 points shows 120 here and 3 in num.
             */
            private int price;
            private int num;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public int getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
