/*
 * Reply of a bind-state query; data holds one state string.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class BindStateResponse extends BaseResponse {
    /**
     * Null when the reply carries no data object.
     */
    private BindState data;

    public BindState getData() {
        return data;
    }

    /**
     * state "1" means bound.
     */
    public static class BindState implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }
}
