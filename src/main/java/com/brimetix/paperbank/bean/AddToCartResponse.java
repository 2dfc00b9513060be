package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class AddToCartResponse extends BaseResponse {
    private CartCount data;

    public CartCount getData() {
        return data;
    }

    /**
     * Number of goods in the cart after the call.
     */
    public static class CartCount implements Serializable {
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
