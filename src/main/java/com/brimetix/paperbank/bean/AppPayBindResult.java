/*
 * Server reply whose data object holds a single status string, compared as text.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class AppPayBindResult extends BaseResponse {
    private BindResult data;

    public BindResult getData() {
        return data;
    }

    /**
     * status "1" means the bind or unbind succeeded.
     */
    public static class BindResult implements Serializable {
        /**
         * A String, so a check compares with "1", not the number 1.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
