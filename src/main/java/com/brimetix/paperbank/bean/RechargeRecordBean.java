/*
 * Holds the parsed recharge history: data is the JSON array itself, and each element maps to one
 * RechargeRecord with money, phone, points, creation time and sn, all read-only after parsing.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge records; data is the list itself.
 */
public class RechargeRecordBean extends BaseResponse {
    private List<RechargeRecord> data;

    public List<RechargeRecord> getData() {
        return data;
    }

    public static class RechargeRecord implements Serializable {
        /**
         * money stays the server's text, while only point is numeric.
         */
        private String money;
        private String phone;
        private int point;
        private String createTime;
        private String sn;

        public String getMoney() {
            return money;
        }

        public String getPhone() {
            return phone;
        }

        public int getPoint() {
            return point;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSn() {
            return sn;
        }
    }
}
