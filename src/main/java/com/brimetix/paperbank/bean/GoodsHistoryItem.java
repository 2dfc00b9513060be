package com.brimetix.paperbank.bean;

/**
 * One searched goods name kept in the local search history file (as JSON).
 */
public class GoodsHistoryItem {
    private String goodsName;

    public GoodsHistoryItem(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
