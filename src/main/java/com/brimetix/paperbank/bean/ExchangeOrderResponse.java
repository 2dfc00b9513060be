/*
 * Holds an exchange-order reply in which data is a list of ExchangeOrderData orders. Each order
 * carries string fields for amounts, times and status, along with its own list of ExchangeGoods
 * lines. This gives two levels of lists, orders and then goods, and either level can be null when
 * never set. Every member is a plain accessor, with no validation or conversion.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：兑换订单的实体类
 */
public class ExchangeOrderResponse extends BaseResponse {

    /**
     * Fixes the JSON key to "data" for Gson, so the field can be renamed without changing the key.
     */
    @SerializedName("data")
    private List<ExchangeOrderData> data;

    public List<ExchangeOrderData> getData() {
        return data;
    }

    public void setData(List<ExchangeOrderData> data) {
        this.data = data;
    }

    public static class ExchangeOrderData implements Serializable {
        /**
         * count, integral and orderAmount are strings, so summing across orders needs each one
         * parsed first. Integer.parseInt throws NumberFormatException on null, on "" and on a
         * decimal such as "12.5".
         */
        private String count;
        private String exchangeTime;
        private String id;
        private String integral;
        private String orderAmount;
        private String overdueDate;
        /**
         * state and statusCode are two separate strings, and nothing here keeps them consistent.
         * Code that branches on one should not assume the other agrees.
         */
        private String state;
        private String statusCode;
        private String payType;
        private String sn;
        /**
         * Holds the goods lines for this order only, and stays null if never set. Callers should
         * check it before iterating.
         */
        private List<ExchangeGoods> list;

        public String getCount() {
            return count;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOverdueDate() {
            return overdueDate;
        }

        public String getState() {
            return state;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public List<ExchangeGoods> getList() {
            return list;
        }

        public void setList(List<ExchangeGoods> list) {
            this.list = list;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOverdueDate(String overdueDate) {
            this.overdueDate = overdueDate;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * One goods line inside an order. goodsType is an int that reads 0 when unset, and
         * original is a string passed through unchanged.
         */
        public static class ExchangeGoods implements Serializable {
            private String goodsName;
            private int goodsType;
            private String original;

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getOriginal() {
                return original;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setOriginal(String original) {
                this.original = original;
            }
        }
    }
}
