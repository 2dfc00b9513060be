/*
 * Holds a ranking reply whose data carries point, ranking, receive and weight, with plain
 * accessors and no checks.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * 类描述：获取个人排名的实体类
 */
public class RankingResponse extends BaseResponse {
    private RankingData data;

    public RankingData getData() {
        return data;
    }

    public void setData(RankingData data) {
        this.data = data;
    }

    /**
     * receive is a string, while point, ranking and weight are ints. Match receive with equals.
     * The ints default to 0 when never set, so an unset ranking looks like a ranking of 0.
     */
    public static class RankingData implements Serializable {
        // 积分
        private int point;
        // 排名
        private int ranking;
        // 是否领取
        private String receive;
        /**
         * weight is stored and returned as given, and nothing here combines it with point or
         * ranking.
         */
        private int weight;

        public int getPoint() {
            return point;
        }

        public int getRanking() {
            return ranking;
        }

        public String getReceive() {
            return receive;
        }

        public int getWeight() {
            return weight;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
