/*
 * Holds the parsed reply for the doorstep pickup page: data gives a minimum and a maximum rate of
 * points per kilogram, and a list of banner slides with topPic, title and jumpUrl.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class RotationBean extends BaseResponse {
    private RotationData data;

    public RotationData getData() {
        return data;
    }

    /**
     * Points per kilogram range of the doorstep pickup and its banner slides.
     */
    public static class RotationData implements Serializable {
        /**
         * Both rates are float, so a fractional value such as 0.5 parses as sent; Gson would
         * reject it for an int field.
         */
        private float minPoint;
        private float maxPoint;
        private List<Rotation> rotation;

        public float getMinPoint() {
            return minPoint;
        }

        public float getMaxPoint() {
            return maxPoint;
        }

        public List<Rotation> getRotation() {
            return rotation;
        }

        public static class Rotation implements Serializable {
            private String topPic;
            private String title;
            private String jumpUrl;

            public String getTopPic() {
                return topPic;
            }

            public String getTitle() {
                return title;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
