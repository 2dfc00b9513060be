package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points spending records; data is the list itself.
 */
public class PointRecordResponse extends BaseResponse {
    private List<PointRecord> data;

    public List<PointRecord> getData() {
        return data;
    }

    /**
     * One points spending. consumeTypes "0" withdrawal (NAME is the amount in yuan), "1" goods
     * exchange (NAME is the goods name).
     */
    public static class PointRecord implements Serializable {
        private String consumeTypes;
        private String NAME;
        private String plan;
        private String time;
        private int point;

        public String getConsumeTypes() {
            return consumeTypes;
        }

        public String getNAME() {
            return NAME;
        }

        public String getPlan() {
            return plan;
        }

        public String getTime() {
            return time;
        }

        public int getPoint() {
            return point;
        }
    }
}
