/*
 * Wraps a response whose "data" key lists communities as name and code pairs. The outer toString
 * combines that list with the code and message fields inherited from BaseResponse, so one call
 * shows the whole response, with each entry printed by CommunityInfo.toString.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommunityByCodeBean extends BaseResponse {

    @SerializedName("data")
    private List<CommunityInfo> data;


    /**
     * Returns the stored list itself, so edits through it change this bean; it is null when the
     * response lacks "data".
     */
    public List<CommunityInfo> getData() {
        return data;
    }

    public void setData(List<CommunityInfo> data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "CommunityByCodeBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public static class CommunityInfo implements Serializable {

        private String communityName;
        private String communityCode;



        public String getCommunityCode() {
            return communityCode;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityCode(String communityCode) {
            this.communityCode = communityCode;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }


        @Override
        public String toString() {
            return "DataBean{" +
                    "communityName='" + communityName + '\'' +
                    ", communityCode='" + communityCode + '\'' +
                    '}';
        }
    }


}
