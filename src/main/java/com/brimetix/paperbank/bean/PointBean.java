/*
 * Holds a response whose data is a single PointData: an int point value, an int source code and
 * the user id, all stored as given.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class PointBean extends BaseResponse {


    private PointData data;


    public PointData getData() {
        return data;
    }

    public void setData(PointData data) {
        this.data = data;
    }

    public static class PointData implements Serializable {

        /**
         * As primitive ints, point and source read 0 when their keys are missing, so 0 also stands
         * for an absent value.
         */
        private int point;
        private int source;
        private String userId;

        public int getPoint() {
            return point;
        }

        public int getSource() {
            return source;
        }

        public String getUserId() {
            return userId;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
