/*
 * Models a ranking response: data is one RankingPeriod holding the period's start and end as text
 * plus a list of CommunityRank entries, each naming a community, its id and its int ranking. No
 * method sorts the list or parses the times, so order and format are whatever the response gives.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityRankingBean extends BaseResponse {


    private RankingPeriod data;


    public RankingPeriod getData() {
        return data;
    }

    public void setData(RankingPeriod data) {
        this.data = data;
    }

    public static class RankingPeriod implements Serializable {

        /**
         * A list read from the "community" key, while each entry also has a String field named
         * community; the two share a name but not a type.
         */
        private List<CommunityRank> community;
        private String endTime;
        private String startTime;


        public List<CommunityRank> getCommunity() {
            return community;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setCommunity(List<CommunityRank> community) {
            this.community = community;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public static class CommunityRank implements Serializable {

            private String belongingCommunityId;
            private String community;
            /**
             * An absent "ranking" key leaves this at the int default 0.
             */
            private int ranking;


            public String getBelongingCommunityId() {
                return belongingCommunityId;
            }

            public String getCommunity() {
                return community;
            }

            public int getRanking() {
                return ranking;
            }

            public void setBelongingCommunityId(String belongingCommunityId) {
                this.belongingCommunityId = belongingCommunityId;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

        }
    }
}
