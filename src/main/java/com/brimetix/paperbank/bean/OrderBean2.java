/*
 * Holds the parsed reply of one order's detail: data wraps a list of goods lines, and each line
 * has a name, a unit price, a count and a picture. No class here has setters or constructors that
 * fill fields, so every value comes only from deserializing the reply.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail with its goods lines.
 */
public class OrderBean2 extends BaseResponse {
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public static class OrderDetail implements Serializable {
        /**
         * Gson leaves this null when the reply has no list key, so check for null before
         * iterating.
         */
        private List<OrderGoods> list;

        public List<OrderGoods> getList() {
            return list;
        }

        /**
         * One goods line of an order: goodsPrice in points, original the picture address.
         */
        public static class OrderGoods implements Serializable {
            private String goodsName;
            /**
             * An int, so only whole points fit; getCount gives how many units the line has.
             */
            private int goodsPrice;
            private int count;
            private String original;

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public int getCount() {
                return count;
            }

            public String getOriginal() {
                return original;
            }
        }
    }
}
