/*
 * Holds one device's status as plain values: money and two weights as doubles, and pail, paper and
 * trouble states as ints whose codes no method here interprets. Unlike the other beans it does not
 * extend BaseResponse, so it carries no code or message of its own.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class DeviceHomeBean implements Serializable {
    private double money;
    private int pailState;
    private int paperType;
    private double surplusWeight;
    private double  totalWeight;
    private int troubleState;

    public double getMoney() {
        return money;
    }

    public int getPailState() {
        return pailState;
    }

    public int getPaperType() {
        return paperType;
    }

    public double getSurplusWeight() {
        return surplusWeight;
    }

    public double  getTotalWeight() {
        return totalWeight;
    }

    public int getTroubleState() {
        return troubleState;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPailState(int pailState) {
        this.pailState = pailState;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setSurplusWeight(double surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public void setTotalWeight(double  totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTroubleState(int troubleState) {
        this.troubleState = troubleState;
    }

    /**
     * Lists five of the six fields; surplusWeight never appears, so read it through its getter
     * when debugging.
     */
    @Override
    public String toString() {
        return "DeviceHomeBean{" +
                "troubleState=" + troubleState +
                ", paperType=" + paperType +
                ", money=" + money +
                ", totalWeight=" + totalWeight +
                ", pailState=" + pailState +
                '}';
    }
}
