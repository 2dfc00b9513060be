/*
 * Holds a response whose data is a list of PayMethod entries, each a pay name, a payment way
 * string and an int recommend value that no method here interprets.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class PayMethodListBean extends BaseResponse {

    private List<PayMethod> data;

    public List<PayMethod> getData() {
        return data;
    }

    public void setData(List<PayMethod> data) {
        this.data = data;
    }

    /**
     * Same fields as OrderBean.OrderInfo.PaymentMethod but a distinct class, so a list of one
     * cannot be assigned to a list of the other.
     */
    public static class PayMethod implements Serializable{
        private String payName;
        private String paymentWay;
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
}
