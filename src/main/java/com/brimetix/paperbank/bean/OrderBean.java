/*
 * Decodes an order response whose data is one OrderInfo pairing an Order record with the list of
 * payment methods on offer. Order holds the delivery address, region codes and names, pay status
 * and amounts as stored in the response. Only getOrderAmount reshapes a value, formatting the
 * Float amount to two-decimal text on every call. The payment list and the order are independent
 * fields, so a caller reading both must check each for null.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OrderBean extends BaseResponse {

    private OrderInfo data;


    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

    /**
     * OrderInfo and its nested types implement Serializable without a serialVersionUID, so the JVM
     * derives one from each class's fields; any field change makes copies serialized earlier fail
     * to load with InvalidClassException.
     */
    public static class OrderInfo implements Serializable {
        private Order order;
        private List<PaymentMethod> paymentMethod;


        public Order getOrder() {
            return order;
        }

        /**
         * Returns the stored list itself, or null if the response omitted paymentMethod; no method
         * here filters or orders it by recommend.
         */
        public List<PaymentMethod> getPaymentMethod() {
            return paymentMethod;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
            this.paymentMethod = paymentMethod;
        }


        /**
         * Has the same three fields as PayMethodListBean.PayMethod but is a separate type, so an
         * instance of one cannot be passed where the other is expected; code handling both must
         * copy the fields across.
         */
        public static class PaymentMethod implements Serializable {

            private String payName;
            private String paymentWay;
            /**
             * No method here interprets these int values; a missing key leaves it at 0.
             */
            private int recommend;


            public String getPayName() {
                return payName;
            }

            public String getPaymentWay() {
                return paymentWay;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public void setPaymentWay(String paymentWay) {
                this.paymentWay = paymentWay;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

        }

        /**
         * Each setter stores its argument without checks, so empty strings, nulls and negative
         * counts pass through unchanged.
         */
        public static class Order implements Serializable {

            /**
             * Boxed Float, unlike the int fields below, so an absent or null "orderAmount" stays
             * null instead of becoming 0.
             */
            private Float orderAmount;
            private String address;
            private String cityName;
            private String districtCode;
            private String receiver;
            private String provinceCode;
            private String districtName;
            private String cityCode;
            private String sn;
            private String remarks;
            private String payMentId;
            private String exchangeTime;
            private String mobile;
            /**
             * goodsType, count, payStatus, freight and activityIntegral are primitive ints, so a
             * missing key reads as 0, and when read by Gson a fractional JSON number such as 2.5
             * makes the whole parse fail.
             */
            private int goodsType;
            private int count;
            private String provinceName;
            private int payStatus;
            private String payName;
            private int freight;
            private String communityCode;
            private String id;
            private int activityIntegral;
            private String userId;
            private String giftId;
            private String statusCode;
            private String state;
            private String source;

            public int getActivityIntegral() {
                return activityIntegral;
            }

            public String getAddress() {
                return address;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCommunityCode() {
                return communityCode;
            }

            public int getCount() {
                return count;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getDistrictName() {
                return districtName;
            }

            /**
             * Kept as text; no method here parses it, so its format is whatever the response
             * holds.
             */
            public String getExchangeTime() {
                return exchangeTime;
            }

            public int getFreight() {
                return freight;
            }

            public String getGiftId() {
                return giftId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Returns text, not the stored Float, with two decimals when set: 12.5f gives "12.50",
             * 3f gives "3.00", 0.456f gives "0.46" (DecimalFormat rounds HALF_EVEN by default).
             * The return type differs from setOrderAmount's parameter, so the pair is not a bean
             * property.
             */
            public String getOrderAmount() {

                // A new instance is built on each call because DecimalFormat is not thread-safe.
                // It uses the default locale's symbols, so in a comma locale 12.5f reads "12,50".
                // A null orderAmount gives an empty string, as format would throw IllegalArgumentException.
                if (orderAmount == null) {
                    return "";
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                return decimalFormat.format(orderAmount);
            }

            public String getPayMentId() {
                return payMentId;
            }

            public String getPayName() {
                return payName;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getSn() {
                return sn;
            }

            public String getSource() {
                return source;
            }

            public String getState() {
                return state;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setActivityIntegral(int activityIntegral) {
                this.activityIntegral = activityIntegral;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCommunityCode(String communityCode) {
                this.communityCode = communityCode;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Accepts null, which getOrderAmount then turns into an empty string; no getter
             * returns the raw Float, so code needing the number back must parse getOrderAmount's
             * locale-dependent text.
             */
            public void setOrderAmount(Float orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setPayMentId(String payMentId) {
                this.payMentId = payMentId;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }


}
