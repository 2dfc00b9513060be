/*
 * Holds a withdrawal history reply in which data is a WithdrawData with the record list plus
 * totalTimes and totalwithDrawSum. Each WithdrawRecord describes one request. WithdrawData and
 * WithdrawRecord are both non-static inner classes, so each instance is tied to an enclosing
 * instance. All fields are public as well as having accessors. No member computes the totals from
 * the list; they are stored exactly as given.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：提现记录的实体类
 */
public class WithdrawRecordResponse extends BaseResponse {
    /**
     * Public, so callers can assign it directly instead of calling setData; both routes set the
     * same field.
     */
    public WithdrawData data;

    public WithdrawData getData() {
        return data;
    }

    public void setData(WithdrawData data) {
        this.data = data;
    }

    /**
     * Creating one outside this class needs an enclosing response, written response.new
     * WithdrawData().
     */
    public class WithdrawData implements Serializable {
        /**
         * The totals are not derived from this list. list.size() and totalTimes can differ, so
         * code that shows both should not assume they match.
         */
        public List<WithdrawRecord> list;
        //总提现次数
        public int totalTimes;
        //提现总金额
        public String totalwithDrawSum;

        public List<WithdrawRecord> getList() {
            return list;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public String getTotalwithDrawSum() {
            return totalwithDrawSum;
        }

        public void setList(List<WithdrawRecord> list) {
            this.list = list;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

        public void setTotalwithDrawSum(String totalwithDrawSum) {
            this.totalwithDrawSum = totalwithDrawSum;
        }

        /**
         * Nested one level deeper, so an instance needs a WithdrawData: data.new WithdrawRecord().
         * Amounts, points and the status code are all strings and must be parsed before any
         * arithmetic.
         */
        public class WithdrawRecord implements Serializable {
            //提现申请创建时间
            public String createTime;
            //提现记录ID
            public String id;
            //提现积分
            public String withDrawPoint;
            //提现状态码
            public String withDrawStatus;
            //提现状态
            public String withDrawStatusName;
            //提现金额
            public String withDrawSum;
            //提现方式
            public String withDrawWay;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getWithDrawPoint() {
                return withDrawPoint;
            }

            public String getWithDrawStatus() {
                return withDrawStatus;
            }

            public String getWithDrawStatusName() {
                return withDrawStatusName;
            }

            public String getWithDrawSum() {
                return withDrawSum;
            }

            public String getWithDrawWay() {
                return withDrawWay;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setWithDrawPoint(String withDrawPoint) {
                this.withDrawPoint = withDrawPoint;
            }

            /**
             * Setting the status code does not touch withDrawStatusName. The two are stored
             * separately, so code that changes one must update the other itself.
             */
            public void setWithDrawStatus(String withDrawStatus) {
                this.withDrawStatus = withDrawStatus;
            }

            public void setWithDrawStatusName(String withDrawStatusName) {
                this.withDrawStatusName = withDrawStatusName;
            }

            public void setWithDrawSum(String withDrawSum) {
                this.withDrawSum = withDrawSum;
            }

            public void setWithDrawWay(String withDrawWay) {
                this.withDrawWay = withDrawWay;
            }
        }

    }
}
