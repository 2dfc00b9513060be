/*
 * Holds the parsed user info reply: data is the signed-in user with profile fields, membership
 * level and profit, the table of levels, and an optional rule breach. Every class is read-only,
 * with getters and no setters.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user info call; sent as an argument of the membership pages, so Serializable.
 */
public class UserInfoResponse extends BaseResponse {
    /**
     * Inside this file UserInfo means the nested class, which shadows the booking class
     * com.brimetix.paperbank.bean.UserInfo in the same package, so code that uses both must
     * qualify one of them.
     */
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * The signed-in user. userName is the phone number. state is not 0 when a rule breach is
     * to be shown (userBreakRule). specialUser is the address of a badge picture.
     */
    public static class UserInfo implements Serializable {
        private String id;
        private String userName;
        private String nickName;
        private String headImageUrl;
        private String specialUser;
        private String sex;
        private String email;
        private String birthday;
        private String levelName;
        /**
         * enjoyLevel is an int, while currentLevel and levelName are text; nothing here converts
         * between them.
         */
        private int enjoyLevel;
        private String currentLevel;
        private String currentProfit;
        private String additionalProfit;
        private int needEnergy;
        private String validDate;
        private int badgeNum;
        /**
         * Null when the key is absent; the list keeps the order sent, and nothing here sorts it by
         * level.
         */
        private List<LevelInfo> levelInfoList;
        /**
         * Gson leaves userBreakRule null when the key is missing, so test state and null before
         * reading it.
         */
        private int state;
        private UserBreakRule userBreakRule;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getSpecialUser() {
            return specialUser;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getEnjoyLevel() {
            return enjoyLevel;
        }

        public String getCurrentLevel() {
            return currentLevel;
        }

        public String getCurrentProfit() {
            return currentProfit;
        }

        public String getAdditionalProfit() {
            return additionalProfit;
        }

        public int getNeedEnergy() {
            return needEnergy;
        }

        public String getValidDate() {
            return validDate;
        }

        public int getBadgeNum() {
            return badgeNum;
        }

        public List<LevelInfo> getLevelInfoList() {
            return levelInfoList;
        }

        public int getState() {
            return state;
        }

        public UserBreakRule getUserBreakRule() {
            return userBreakRule;
        }

        /**
         * One membership level: energy is in tenths of a kilogram, addition the extra profit percent.
         */
        public static class LevelInfo implements Serializable {
            private String name;
            private int level;
            /**
             * Example: energy 155 means 15.5 kg; divide by 10 to get kilograms.
             */
            private int energy;
            private String addition;

            public String getName() {
                return name;
            }

            public int getLevel() {
                return level;
            }

            public int getEnergy() {
                return energy;
            }

            public String getAddition() {
                return addition;
            }
        }

        /**
         * Rule breach: dealType 1 warning, 2 warning with points deducted, else service paused.
         */
        public static class UserBreakRule implements Serializable {
            /**
             * Example: dealType 2 with dealPoint 50 is a warning with 50 points deducted; any
             * other value than 1 or 2, 0 included, falls under service paused.
             */
            private int dealType;
            private int dealPoint;
            /**
             * Both times stay text as sent; nothing here parses them.
             */
            private String beginTime;
            private String finishTime;

            public int getDealType() {
                return dealType;
            }

            public int getDealPoint() {
                return dealPoint;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }
    }
}
