/*
 * Describes one user's account under the key data: identifiers, community, level, point balances,
 * weight, states and one embedded coupon summary. The response owns one UserInfoData, which owns
 * at most one CouponMap, and every accessor passes values through unchanged, so a caller reaching
 * coupon fields must check getData() and getCouponMap() for null in turn. The nested types are
 * Serializable, so the whole user record can be written as one object graph.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoResponse2 extends BaseResponse {
    @SerializedName("data")
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    public static class UserInfoData implements Serializable {
        private String communityId;
        private String communityName;
        /**
         * couponMap is a single CouponMap object, not a collection, and it stays null when the
         * payload has none.
         */
        private CouponMap couponMap;
        private String id;
        /**
         * imei is stored as text; nothing here checks its format or length.
         */
        private String imei;
        /**
         * level, levelPoint and point are ints that read 0 when absent, so an unfilled object
         * looks like a level-0 user with no points.
         */
        private int level;
        private String levelName;
        private int levelPoint;
        private int point;
        /**
         * redPacketState is text, unlike the int state field, so its values are compared as
         * strings.
         */
        private String redPacketState;
        /**
         * sizeEquipment is a boxed Integer, so it stays null when absent, and unboxing it, as in
         * sizeEquipment > 0, throws NullPointerException.
         */
        private Integer sizeEquipment;
        /**
         * specialPoint and totalPoint are Strings while point is an int, so combining them needs
         * the text fields parsed and null handled.
         */
        private String specialPoint;
        /**
         * state is an int code whose meanings this class does not define; an unset value reads 0.
         */
        private int state;
        private String totalPoint;
        private String userId;
        /**
         * weight is a float with about seven significant digits, so exact comparisons with double
         * literals fail: 0.1f == 0.1 is false.
         */
        private float weight;

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public CouponMap getCouponMap() {
            return couponMap;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelPoint() {
            return levelPoint;
        }

        public int getPoint() {
            return point;
        }

        public String getRedPacketState() {
            return redPacketState;
        }

        public Integer getSizeEquipment() {
            return sizeEquipment;
        }

        public String getSpecialPoint() {
            return specialPoint;
        }

        public int getState() {
            return state;
        }

        public String getTotalPoint() {
            return totalPoint;
        }

        public String getUserId() {
            return userId;
        }

        public float getWeight() {
            return weight;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCouponMap(CouponMap couponMap) {
            this.couponMap = couponMap;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelPoint(int levelPoint) {
            this.levelPoint = levelPoint;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRedPacketState(String redPacketState) {
            this.redPacketState = redPacketState;
        }

        public void setSizeEquipment(Integer sizeEquipment) {
            this.sizeEquipment = sizeEquipment;
        }

        public void setSpecialPoint(String specialPoint) {
            this.specialPoint = specialPoint;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        /**
         * Every CouponMap field, including status, limit and expireSoon, is a String, so numeric
         * or flag checks on them compare or parse text, and each may be null.
         */
        public static class CouponMap implements Serializable {
            private String couponId;
            private String description;
            private String effective;
            private String expireSoon;
            private String limit;
            private String special;
            private String status;
            private String title;

            public String getCouponId() {
                return couponId;
            }

            public String getDescription() {
                return description;
            }

            public String getEffective() {
                return effective;
            }

            public String getExpireSoon() {
                return expireSoon;
            }

            public String getLimit() {
                return limit;
            }

            public String getSpecial() {
                return special;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEffective(String effective) {
                this.effective = effective;
            }

            public void setExpireSoon(String expireSoon) {
                this.expireSoon = expireSoon;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public void setSpecial(String special) {
                this.special = special;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
