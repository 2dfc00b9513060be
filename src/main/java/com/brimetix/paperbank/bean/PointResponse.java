/*
 * Wraps a user's point value, kept as text, under the JSON key data.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PointResponse extends BaseResponse {
    @SerializedName("data")
    private PointData data;

    public PointData getData() {
        return data;
    }

    public void setData(PointData data) {
        this.data = data;
    }

    public static class PointData implements Serializable {
        private String point;

        public String getPoint() {
            // A null point is returned as an empty string, so callers never receive null, but the
            // text may still be empty or non-numeric and must be checked before parsing.
            return point == null ? "" : point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
