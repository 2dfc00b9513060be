/*
 * Response body for a withdrawal: data holds one WithdrawalInfo. It gives the service charge, the
 * service charge in points, the money amount and the points withdrawn, stored as received.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 提现响应实体
 */
public class WithdrawalResponse extends BaseResponse {

    /**
     * Binds the JSON key data to this field regardless of the field's Java name.
     */
    @SerializedName("data")
    private WithdrawalInfo data;

    public WithdrawalInfo getData() {
        return data;
    }

    public void setData(WithdrawalInfo data) {
        this.data = data;
    }

    /**
     * The money and charge values are doubles, so binary rounding applies (0.1 is not exact).
     * withdrawalPoint is a whole int.
     */
    public static class WithdrawalInfo implements Serializable {
        /**
         * 服务费
         */
        private double serviceCharge;
        /**
         * 服务费点数
         */
        private double serviceChargePoint;
        /**
         * 提现金钱数
         */
        private double withdrawalMoney;
        /**
         * 提现米币数
         */
        private int withdrawalPoint;

        public double getServiceCharge() {
            return serviceCharge;
        }

        public double getServiceChargePoint() {
            return serviceChargePoint;
        }

        public double getWithdrawalMoney() {
            return withdrawalMoney;
        }

        public int getWithdrawalPoint() {
            return withdrawalPoint;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public void setServiceChargePoint(double serviceChargePoint) {
            this.serviceChargePoint = serviceChargePoint;
        }

        public void setWithdrawalMoney(double withdrawalMoney) {
            this.withdrawalMoney = withdrawalMoney;
        }

        public void setWithdrawalPoint(int withdrawalPoint) {
            this.withdrawalPoint = withdrawalPoint;
        }
    }
}
