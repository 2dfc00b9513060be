/*
 * Returns the outcome of a points check as two ints, enough and needPoint, wrapped under data on
 * top of the base response; nothing is computed here.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class PointCheckResponse extends BaseResponse {
    private PointCheckData data;

    public PointCheckData getData() {
        return data;
    }

    public void setData(PointCheckData data) {
        this.data = data;
    }

    public static class PointCheckData implements Serializable {
        /**
         * enough is an int rather than a boolean, so callers test specific values, and an unset
         * field reads 0.
         */
        private int enough;
        private int needPoint;

        public int getEnough() {
            return enough;
        }

        public int getNeedPoint() {
            return needPoint;
        }

        public void setEnough(int enough) {
            this.enough = enough;
        }

        public void setNeedPoint(int needPoint) {
            this.needPoint = needPoint;
        }
    }
}
