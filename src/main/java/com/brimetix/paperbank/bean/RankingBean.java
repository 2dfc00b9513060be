/*
 * Decodes a ranking response whose data is one RankingData: the period's start and end as text, a
 * list of UserRank rows and a single UserMessage. UserRank and UserMessage declare the same six
 * fields with the same names, so a JSON object in either place fills them alike, yet they are
 * separate types and a row cannot stand in for the user message without copying. No method sorts
 * rows, parses times or converts weight, which stays text.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class RankingBean extends BaseResponse {

    private RankingData data;


    public RankingData getData() {
        return data;
    }

    public void setData(RankingData data) {
        this.data = data;
    }

    public static class RankingData implements Serializable {

        /**
         * The key is "community" even though entries are UserRank rows; renaming the field to
         * match its type would stop Gson from filling it.
         */
        private List<UserRank> community;
        private String endTime;
        private String startTime;
        /**
         * Null when the response has no "userMessage" object, so check it before reading ranking
         * or point.
         */
        private UserMessage userMessage;


        public List<UserRank> getCommunity() {
            return community;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public UserMessage getUserMessage() {
            return userMessage;
        }

        public void setCommunity(List<UserRank> community) {
            this.community = community;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserMessage(UserMessage userMessage) {
            this.userMessage = userMessage;
        }


        public static class UserRank implements Serializable {

            private int count;
            private String headImageUrl;
            private int point;
            private int ranking;
            private String userName;
            /**
             * weight is a String while count, point and ranking are ints, so arithmetic on it
             * needs parsing first, and Float.parseFloat throws on null or empty text.
             */
            private String weight;


            public int getCount() {
                return count;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getPoint() {
                return point;
            }

            public int getRanking() {
                return ranking;
            }

            public String getUserName() {
                return userName;
            }

            public String getWeight() {
                return weight;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }


        }

        /**
         * Implements Serializable without a serialVersionUID, so any field change alters the
         * derived one and earlier serialized copies no longer load.
         */
        public static class UserMessage implements Serializable {

            private int count;
            private String headImageUrl;
            private int point;
            private int ranking;
            private String userName;
            private String weight;


            public int getCount() {
                return count;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getPoint() {
                return point;
            }

            public int getRanking() {
                return ranking;
            }

            public String getUserName() {
                return userName;
            }

            public String getWeight() {
                return weight;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Prints five of the six fields, leaving out point, and wraps the int ranking in
             * quotes, so ranking 3 shows as ranking='3'.
             */
            @Override
            public String toString() {
                return "UserMessageBean{" +
                        "headImageUrl='" + headImageUrl + '\'' +
                        ", count=" + count +
                        ", weight='" + weight + '\'' +
                        ", userName='" + userName + '\'' +
                        ", ranking='" + ranking + '\'' +
                        '}';
            }
        }
    }
}
