/*
 * Carries a response whose "data" key holds a list of categories, each decoded by Gson into a
 * Category with an id, a name and two int flags. The list and its elements only hold values; no
 * method here checks or changes them.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryListBean extends BaseResponse {

    @SerializedName("data")
    private List<Category> data;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; it is null
     * when the response had no "data" key, so check before iterating.
     */
    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }

    public static class Category implements Serializable {

        private String id;
        private int isDelete;
        private int isShow;
        private String name;


        public String getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
