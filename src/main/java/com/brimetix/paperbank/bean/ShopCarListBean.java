/*
 * Holds the parsed shopping cart: data has the cart lines and the totals of the checked lines.
 * Only CartItem has setters, for num and the three check values, so the screen can change a line
 * in place after a user action.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarListBean extends BaseResponse {
    private CartData data;

    public CartData getData() {
        return data;
    }

    /**
     * Cart lines and the totals of the checked ones: count, money in yuan and price in points.
     */
    public static class CartData implements Serializable {
        private List<CartItem> list;
        /**
         * The totals have no setters and nothing here recomputes them when a line's num or
         * isChecked changes, so they stay as parsed until a new reply arrives.
         */
        private int totalCount;
        private String totalMoney;
        private int totalPrice;

        public List<CartItem> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        /**
         * One cart line. isChecked 1 selects it for checkout; isAllChecked 1 selects it for deletion
         * in edit mode. allChecked is screen state only (edit mode on), false after parsing.
         */
        public static class CartItem implements Serializable {
            private String id;
            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private int price;
            private int num;
            private int activityType;
            /**
             * These two flags are ints because Gson reads 0 or 1 from the JSON; a boolean field
             * would fail on a number.
             */
            private int isChecked;
            private int isAllChecked;
            private boolean allChecked;

            public String getId() {
                return id;
            }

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

            public int getActivityType() {
                return activityType;
            }

            public int getIsChecked() {
                return isChecked;
            }

            public int getIsAllChecked() {
                return isAllChecked;
            }

            /**
             * The names are easy to confuse: getIsAllChecked reads the int from the reply, and
             * isAllChecked reads this boolean, which is set only through setAllChecked.
             */
            public boolean isAllChecked() {
                return allChecked;
            }

            /**
             * Changes only this in-memory line; no request is sent from here.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public void setIsAllChecked(int isAllChecked) {
                this.isAllChecked = isAllChecked;
            }

            public void setAllChecked(boolean allChecked) {
                this.allChecked = allChecked;
            }
        }
    }
}
