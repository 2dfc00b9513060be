/*
 * Reports one withdrawal under the key data: the target account, timestamps, status, way, the
 * points withdrawn and charged, the amount and any failure reason. All values are stored and
 * returned unchanged; nothing here derives the amount from the points or checks one against the
 * other.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawResponse extends BaseResponse {

    @SerializedName("data")
    private WithdrawData data;

    public WithdrawData getData() {
        return data;
    }

    public void setData(WithdrawData data) {
        this.data = data;
    }

    public static class WithdrawData implements Serializable {
        private String account;
        /**
         * createTime and updateTime are text, so ordering by them depends on their format or on
         * parsing.
         */
        private String createTime;
        private String failReason;
        private int serviceChargePoint;
        private String updateTime;
        private int withDrawPoint;
        /**
         * withDrawStatus and withDrawWay are int codes whose meanings this class does not define;
         * an unset value reads 0.
         */
        private int withDrawStatus;
        /**
         * As a double the amount can carry binary rounding, as 0.1 + 0.2 gives
         * 0.30000000000000004, so display should format it to a fixed number of decimals.
         */
        private double withDrawSum;
        private int withDrawWay;

        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFailReason() {
            return failReason;
        }

        public int getServiceChargePoint() {
            return serviceChargePoint;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWithDrawPoint() {
            return withDrawPoint;
        }

        public int getWithDrawStatus() {
            return withDrawStatus;
        }

        public double getWithDrawSum() {
            return withDrawSum;
        }

        public int getWithDrawWay() {
            return withDrawWay;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setServiceChargePoint(int serviceChargePoint) {
            this.serviceChargePoint = serviceChargePoint;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWithDrawPoint(int withDrawPoint) {
            this.withDrawPoint = withDrawPoint;
        }

        public void setWithDrawStatus(int withDrawStatus) {
            this.withDrawStatus = withDrawStatus;
        }

        public void setWithDrawSum(double withDrawSum) {
            this.withDrawSum = withDrawSum;
        }

        public void setWithDrawWay(int withDrawWay) {
            this.withDrawWay = withDrawWay;
        }
    }
}
