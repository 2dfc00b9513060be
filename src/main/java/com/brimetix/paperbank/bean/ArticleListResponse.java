/*
 * Response body for a list of articles: it extends BaseResponse and adds a data list of Article
 * entries. Each Article carries an id, title, status, sort number and HTML content as received. It
 * also has a clickFlag selection state that is changed only through its setter.
 */
package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表
 */
public class ArticleListResponse extends BaseResponse {
    private List<Article> data;

    @SerializedName("data")
    public List<Article> getData() {
        return data;
    }

    public void setData(List<Article> data) {
        this.data = data;
    }

    /**
     * One article entry, Serializable for Java object serialization. status and sort are ints that
     * stay 0 when never set, and content holds the HTML text unchanged.
     */
    public static class Article implements Serializable {

        /**
         * id编号
         */
        private String id;

        /**
         * 标题
         */
        private String title;

        /**
         * 状态
         */
        private int status;

        /**
         * 文章序号
         */
        private int sort;

        /**
         * 文章内容,html
         */
        private String content;


        /**
         * 当前文章是否被选中
         */
        private Boolean clickFlag = false;

        /**
         * Returns the boxed flag, which is false unless changed. Because setClickFlag accepts
         * null, unboxing the result into a boolean throws a NullPointerException after
         * setClickFlag(null).
         */
        public Boolean getClickFlag() {
            return clickFlag;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setClickFlag(Boolean clickFlag) {
            this.clickFlag = clickFlag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
