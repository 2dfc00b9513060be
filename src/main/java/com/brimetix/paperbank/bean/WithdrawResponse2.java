/*
 * Holds the parsed withdrawal reply: data has only the new record's id, which is read-only after
 * parsing.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class WithdrawResponse2 extends BaseResponse {
    private WithdrawResult data;

    public WithdrawResult getData() {
        return data;
    }

    /**
     * id of the withdrawal record just created.
     */
    public static class WithdrawResult implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
