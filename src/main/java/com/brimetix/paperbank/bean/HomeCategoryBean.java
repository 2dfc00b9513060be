package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mall home header: promotion images. GoodsCategory is also the entry type of HomeResponse.
 */
public class HomeCategoryBean extends BaseResponse {
    private HomeCategoryData data;

    public HomeCategoryData getData() {
        return data;
    }

    public static class HomeCategoryData implements Serializable {
        private String activityImgUrl;
        private String bargainImgUrl;
        private String topSellingImgUrl;
        private String newProductsImgUrl;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getBargainImgUrl() {
            return bargainImgUrl;
        }

        public String getTopSellingImgUrl() {
            return topSellingImgUrl;
        }

        public String getNewProductsImgUrl() {
            return newProductsImgUrl;
        }

        /**
         * One mall category entry. type: 1 category page, 2 nine-grid of sub-categories (catTreeList),
         * 3 web page (the first catTreeList entry's imgUrl is the address), 4 life-pay page.
         */
        public static class GoodsCategory implements Serializable {
            private String id;
            private String name;
            private String imgUrl;
            private int type;
            private List<GoodsCategory> catTreeList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getType() {
                return type;
            }

            public List<GoodsCategory> getCatTreeList() {
                return catTreeList;
            }
        }
    }
}
