/*
 * Holds a recycling history. RecycleRecordBean adds a RecordData on top of BaseResponse.
 * RecordData carries aggregate count, earnings and weight plus a list of RecordDetail entries.
 * Each entry gives one record's community location, device imei, points and weight. Totals and
 * entries are stored independently and are never reconciled by this code.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class RecycleRecordBean extends BaseResponse {


    private RecordData data;

    public RecordData getData() {
        return data;
    }

    public void setData(RecordData data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable. Serializing it also writes the detail list, so the list
     * passed to setDetail must be a serializable implementation.
     */
    public static class RecordData implements Serializable {
        /**
         * count, earnings and weight are ints that read 0 when unset, so a zero total cannot be
         * told from a missing one. Because earnings is an int, a value such as 12.5 cannot be held
         * here.
         */
        private int count;
        /**
         * May be null or empty regardless of count, so iterating code must not assume
         * detail.size() equals count.
         */
        private List<RecordDetail> detail;
        private int earnings;
        private int weight;

        public int getCount() {
            return count;
        }

        public List<RecordDetail> getDetail() {
            return detail;
        }

        public int getEarnings() {
            return earnings;
        }

        public int getWeight() {
            return weight;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDetail(List<RecordDetail> detail) {
            this.detail = detail;
        }

        public void setEarnings(int earnings) {
            this.earnings = earnings;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Nested inside RecordData rather than the outer bean, so it is referenced as
         * RecycleRecordBean.RecordData.RecordDetail.
         */
        public static class RecordDetail implements Serializable {
            private String communityArea;
            private String communityCity;
            private String communityName;
            private String communityProvince;
            private String createTime;
            private String id;
            private String imei;
            /**
             * point and totalPoint are separate ints kept as received; totalPoint is not computed
             * from point.
             */
            private int point;
            private int push;
            private int sizeEquipment;
            private int totalPoint;
            private String type;
            /**
             * A String here, though RecordData.weight is an int, so summing entries means parsing
             * each value. Double.parseDouble("3.5") gives 3.5, but a null or empty string fails
             * that parse with an exception.
             */
            private String weight;

            public String getCommunityArea() {
                return communityArea;
            }

            public String getCommunityCity() {
                return communityCity;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityProvince() {
                return communityProvince;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getImei() {
                return imei;
            }

            public int getPoint() {
                return point;
            }

            public int getPush() {
                return push;
            }

            public int getSizeEquipment() {
                return sizeEquipment;
            }

            public int getTotalPoint() {
                return totalPoint;
            }

            public String getType() {
                return type;
            }

            public String getWeight() {
                return weight;
            }

            public void setCommunityArea(String communityArea) {
                this.communityArea = communityArea;
            }

            public void setCommunityCity(String communityCity) {
                this.communityCity = communityCity;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public void setCommunityProvince(String communityProvince) {
                this.communityProvince = communityProvince;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPush(int push) {
                this.push = push;
            }

            public void setSizeEquipment(int sizeEquipment) {
                this.sizeEquipment = sizeEquipment;
            }

            public void setTotalPoint(int totalPoint) {
                this.totalPoint = totalPoint;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }

}
