/*
 * Holds a draw result whose data is one RewardData with three ints: reward, type and value.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：获取抽奖的实体类
 */
public class RewardResponse extends BaseResponse {

    /**
     * Fixes the JSON key to "data" for Gson.
     */
    @SerializedName("data")
    private RewardData data;

    public RewardData getData() {
        return data;
    }

    public void setData(RewardData data) {
        this.data = data;
    }

    /**
     * All three fields are ints with no range check. A missing key leaves the field at 0, which
     * callers cannot tell apart from a 0 that was actually sent.
     */
    public static class RewardData implements Serializable {
        /*用户抽中的奖项*/
        private int reward;
        /*抽中的类别值*/
        private int type;
        private int value;

        public int getReward() {
            return reward;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
