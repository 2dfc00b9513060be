/*
 * Groups point statistics into one payload under the key data: a PointCount and a PointMonth
 * summary, each a point count with a weight, plus a list of PointRecord entries, each with its own
 * id, user id, creation time, point and weight. Nothing here sums the records or checks them
 * against the summaries; every figure is stored exactly as delivered, and each accessor returns
 * the stored reference or value.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PointStatisticsResponse extends BaseResponse {

    @SerializedName("data")
    private PointStatisticsData data;

    public PointStatisticsData getData() {
        return data;
    }

    public void setData(PointStatisticsData data) {
        this.data = data;
    }

    public static class PointStatisticsData implements Serializable {
        private PointCount count;
        /**
         * The list is returned by reference and may be null or empty; iterating a null list with
         * for-each throws NullPointerException, while an empty one simply yields nothing.
         */
        private List<PointRecord> detail;
        private PointMonth month;

        public PointCount getCount() {
            return count;
        }

        public List<PointRecord> getDetail() {
            return detail;
        }

        public PointMonth getMonth() {
            return month;
        }

        public void setCount(PointCount count) {
            this.count = count;
        }

        public void setDetail(List<PointRecord> detail) {
            this.detail = detail;
        }

        public void setMonth(PointMonth month) {
            this.month = month;
        }

        public static class PointRecord implements Serializable {
            /**
             * createTime is kept as a String, so ordering records by time relies on its text
             * format or on parsing it.
             */
            private String createTime;
            private String id;
            /**
             * point is an int but weight a double, so a total over records keeps its fractions
             * only if weight is summed as a double.
             */
            private int point;
            private String userId;
            private double weight;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getPoint() {
                return point;
            }

            public String getUserId() {
                return userId;
            }

            public double getWeight() {
                return weight;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        /**
         * PointCount and PointMonth have the same two fields but are distinct classes, so one
         * cannot be passed where the other is expected without copying the fields.
         */
        public static class PointCount implements Serializable {
            private int point;
            private double weight;

            public int getPoint() {
                return point;
            }

            public double getWeight() {
                return weight;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        public static class PointMonth implements Serializable {
            private int point;
            private double weight;

            public int getPoint() {
                return point;
            }

            public double getWeight() {
                return weight;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }
    }
}
