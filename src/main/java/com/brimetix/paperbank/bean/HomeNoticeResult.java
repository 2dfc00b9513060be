/*
 * Reply listing home-screen notices, each carrying only a picture address in shrinkPic.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen notices; data is the list itself.
 */
public class HomeNoticeResult extends BaseResponse {
    /**
     * Null when the reply has no data array.
     */
    private List<Notice> data;

    public List<Notice> getData() {
        return data;
    }

    public static class Notice implements Serializable {
        private String shrinkPic;

        public String getShrinkPic() {
            return shrinkPic;
        }
    }
}
