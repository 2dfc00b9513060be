package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points detail of one month; data is the list itself.
 */
public class PointsRecordBean extends BaseResponse {
    private List<PointsRecord> data;

    public List<PointsRecord> getData() {
        return data;
    }

    /**
     * One points record. expenditurePoint and incomePoint are the month totals, read from the
     * first record.
     */
    public static class PointsRecord implements Serializable {
        private String category;
        private int point;
        private String createTime;
        private int type;
        private double expenditurePoint;
        private int incomePoint;

        public String getCategory() {
            return category;
        }

        public int getPoint() {
            return point;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public double getExpenditurePoint() {
            return expenditurePoint;
        }

        public int getIncomePoint() {
            return incomePoint;
        }
    }
}
