/*
 * Reply of the category screen. data wraps the list of goods categories, each with an id, a name
 * and an image address, plus a checked flag that only the screen sets.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods categories of the category screen.
 */
public class CategoryResponse2 extends BaseResponse {
    private CategoryData data;

    public CategoryData getData() {
        return data;
    }

    public static class CategoryData implements Serializable {
        /**
         * The list sits one level down, under data.goodsCat, not directly in data.
         */
        private List<Category> goodsCat;

        public List<Category> getGoodsCat() {
            return goodsCat;
        }

        /**
         * One goods category. checked is screen state only, false after parsing.
         */
        public static class Category implements Serializable {
            private String id;
            private String name;
            private String imgUrl;
            /**
             * Unlike the other fields it has a setter, so it is the one field meant to change
             * after parsing.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
