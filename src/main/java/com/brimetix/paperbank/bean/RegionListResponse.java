/*
 * Holds a region list reply in which data is a list of Region entries, each with adcode, area and
 * id.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取地区列表的实体类
 */
public class RegionListResponse extends BaseResponse {
    /**
     * Fixes the JSON key to "data" for Gson.
     */
    @SerializedName("data")
    private List<Region> data;

    public List<Region> getData() {
        return data;
    }

    public void setData(List<Region> data) {
        this.data = data;
    }

    public static class Region implements Serializable {

        /**
         * adcode is a string while id is an int, so they are not interchangeable. Keeping adcode
         * as a string keeps its characters exactly as given, leading zeros included.
         */
        private String adcode;
        private String area;
        private int id;

        public String getAdcode() {
            return adcode;
        }

        public String getArea() {
            return area;
        }

        public int getId() {
            return id;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
