/*
 * Wraps a single points result. PointBean2 adds one PointData object on top of BaseResponse.
 * PointData holds point figures, a weight, a community name, a creation time and an activity image
 * link. The class only stores values, so no relation between the figures is computed or checked
 * here.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class PointBean2 extends BaseResponse{


    private PointData data;

    public PointData getData() {
        return data;
    }

    public void setData(PointData data) {
        this.data = data;
    }

    public static class PointData implements Serializable {

        private String activityImgUrl;
        private String communityName;
        private String createTime;
        /**
         * levelPoint, point, specialPoint and totalPoint are separate ints, and totalPoint is
         * stored as received rather than summed. With point 10 and specialPoint 5, totalPoint
         * holds whatever was set, not necessarily 15.
         */
        private int levelPoint;
        private int point;
        private int specialPoint;
        private int totalPoint;
        private int type;
        /**
         * A float, unlike the int weight total in RecycleRecordBean, so a value such as 1.25 keeps
         * its fraction. It reads 0.0 when unset.
         */
        private float weight;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLevelPoint() {
            return levelPoint;
        }

        public int getPoint() {
            return point;
        }

        public int getSpecialPoint() {
            return specialPoint;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public int getType() {
            return type;
        }

        public float getWeight() {
            return weight;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLevelPoint(int levelPoint) {
            this.levelPoint = levelPoint;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setSpecialPoint(int specialPoint) {
            this.specialPoint = specialPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
