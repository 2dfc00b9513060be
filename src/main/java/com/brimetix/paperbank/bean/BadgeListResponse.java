/*
 * Holds a badge list reply: the inherited BaseResponse part plus data, a list of BadgeData
 * entries. Each entry is a flat holder of strings and ints with plain getters and setters. Nothing
 * here computes or checks values, so readers get back exactly what was set or deserialized. A
 * missing list reads as null, and a missing number reads as 0.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：请求获取勋章列表数据
 */
public class BadgeListResponse extends BaseResponse {
    /**
     * Null until set, so callers that loop over it should check for null as well as for an empty
     * list, since either can reach them.
     */
    private List<BadgeData> data;

    public List<BadgeData> getData() {
        return data;
    }

    public void setData(List<BadgeData> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new BadgeData() and needs no BadgeListResponse
     * instance. It implements Serializable, so any non-transient field type added later must also
     * be serializable for Java serialization of an entry to succeed.
     */
    public static class BadgeData implements Serializable {

        /**
         * The int fields here default to 0 when never set, which cannot be told apart from a value
         * that really was 0.
         */
        private int badgeStatus;
        /**
         * brightImg and greyImg are kept side by side, and nothing here picks between them based
         * on badgeStatus or anything else, so the caller chooses which image to show.
         */
        private String brightImg;
        private int condition;
        private String createTime;
        private String greyImg;
        private String id;
        private String name;
        private String receiveTime;
        private int receiveType;
        private int rewardType;
        private int rewardValue;
        private int sort;
        private int type;

        public int getBadgeStatus() {
            return badgeStatus;
        }

        public String getBrightImg() {
            return brightImg;
        }

        public int getCondition() {
            return condition;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGreyImg() {
            return greyImg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getReceiveType() {
            return receiveType;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getRewardValue() {
            return rewardValue;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public void setBadgeStatus(int badgeStatus) {
            this.badgeStatus = badgeStatus;
        }

        public void setBrightImg(String brightImg) {
            this.brightImg = brightImg;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGreyImg(String greyImg) {
            this.greyImg = greyImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setReceiveType(int receiveType) {
            this.receiveType = receiveType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public void setRewardValue(int rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
