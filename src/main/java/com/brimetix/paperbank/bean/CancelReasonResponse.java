/*
 * Response body carrying a list of cancellation reasons. Each CancelReason has an id, a display
 * name and a sort number, plus an isCheck boolean that is changed through setCheck.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class CancelReasonResponse extends BaseResponse {
    private List<CancelReason> data;

    public List<CancelReason> getData() {
        return data;
    }

    public void setData(List<CancelReason> data) {
        this.data = data;
    }

    public static class CancelReason implements Serializable{
        private String cancelId;
        /**
         * Starts false. The accessors are isCheck() and setCheck(), which JavaBeans introspection
         * treats as a property named check rather than isCheck.
         */
        private boolean isCheck;
        private String name;
        private int sort;


        public String getCancelId() {
            return cancelId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCancelId(String cancelId) {
            this.cancelId = cancelId;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
