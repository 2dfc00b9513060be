/*
 * Reply that lists entries for banners, news and activities. Each BannerItem holds its title, link
 * and picture addresses, plus its time window and state as strings.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banners, news and activities; data is the list itself.
 */
public class BannerResponse extends BaseResponse {
    /**
     * Stays null when the reply carries no data array, so getData can return null.
     */
    private List<BannerItem> data;

    public List<BannerItem> getData() {
        return data;
    }

    /**
     * One banner, news or activity entry. Times are "yyyy-MM-dd HH:mm:ss" text.
     */
    public static class BannerItem implements Serializable {
        private String title;
        private String url;
        private String type;
        private String shrinkPic;
        private String topPic;
        /**
         * startTime and endTime are kept as text, so comparing them with the clock first needs
         * parsing with the pattern given above.
         */
        private String startTime;
        private String endTime;
        private String state;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getShrinkPic() {
            return shrinkPic;
        }

        public String getTopPic() {
            return topPic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getState() {
            return state;
        }
    }
}
