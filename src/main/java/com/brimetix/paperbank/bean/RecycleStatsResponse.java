/*
 * Carries one set of recycling statistics under the key data: day and delivery counts, total
 * weight, and money, paper, tree and water figures. Each accessor returns the raw field, and no
 * value is derived from another here, so nothing keeps paper consistent with totalWeight.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecycleStatsResponse extends BaseResponse {
    @SerializedName("data")
    private RecycleStats data;

    public RecycleStats getData() {
        return data;
    }

    public void setData(RecycleStats data) {
        this.data = data;
    }

    public static class RecycleStats implements Serializable {
        private int day;
        private int deliveryCount;
        private double money;
        private double paper;
        /**
         * totalWeight is an int while the other quantities are doubles, so a fractional weight
         * cannot be held here, and dividing by another int truncates: totalWeight 7 over
         * deliveryCount 2 gives 3, and a deliveryCount of 0 throws ArithmeticException.
         */
        private int totalWeight;
        private double tree;
        private double water;

        public int getDay() {
            return day;
        }

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public double getMoney() {
            return money;
        }

        public double getPaper() {
            return paper;
        }

        public int getTotalWeight() {
            return totalWeight;
        }

        public double getTree() {
            return tree;
        }

        public double getWater() {
            return water;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setPaper(double paper) {
            this.paper = paper;
        }

        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setTree(double tree) {
            this.tree = tree;
        }

        public void setWater(double water) {
            this.water = water;
        }
    }
}
