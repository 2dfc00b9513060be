/*
 * Reply of the points-mall home screen, built from shared entry types: categories reuse
 * HomeCategoryBean's GoodsCategory and news reuses BannerResponse's BannerItem. Flash sale and
 * discount arrive as ImgModule, which holds plain picture addresses and a remaining time. Hot sale
 * and new goods arrive as GoodsModule, which pairs pictures with points. Both module kinds share
 * ModuleTitle for their heading.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points mall home: categories, banner news, flash sale, discount, hot sale and new goods.
 */
public class HomeResponse extends BaseResponse {
    private HomeData data;

    public HomeData getData() {
        return data;
    }

    public static class HomeData implements Serializable {
        /**
         * This is the same type as the category entries elsewhere, so its type codes and nested
         * catTreeList apply here too.
         */
        private List<HomeCategoryBean.HomeCategoryData.GoodsCategory> goodsCat;
        private List<BannerResponse.BannerItem> appNews;
        private ImgModule seckill;
        private ImgModule discount;
        private GoodsModule hotSale;
        private GoodsModule newGoods;

        public List<HomeCategoryBean.HomeCategoryData.GoodsCategory> getGoodsCat() {
            return goodsCat;
        }

        public List<BannerResponse.BannerItem> getAppNews() {
            return appNews;
        }

        public ImgModule getSeckill() {
            return seckill;
        }

        public ImgModule getDiscount() {
            return discount;
        }

        public GoodsModule getHotSale() {
            return hotSale;
        }

        public GoodsModule getNewGoods() {
            return newGoods;
        }

        /**
         * A module shown as pictures. endTime is the remaining time in milliseconds.
         */
        public static class ImgModule implements Serializable {
            private List<String> imgs;
            private ModuleTitle title;
            /**
             * A long, since milliseconds overflow an int beyond about 24.8 days (2^31 ms); a
             * missing value reads as 0.
             */
            private long endTime;

            public List<String> getImgs() {
                return imgs;
            }

            public ModuleTitle getTitle() {
                return title;
            }

            public long getEndTime() {
                return endTime;
            }
        }

        /**
         * A module shown as goods pictures with their points.
         */
        public static class GoodsModule implements Serializable {
            /**
             * Named imgs like ImgModule's list, but it holds goods objects with a picture and
             * points, not plain strings.
             */
            private List<ModuleGoods> imgs;
            private ModuleTitle title;

            public List<ModuleGoods> getImgs() {
                return imgs;
            }

            public ModuleTitle getTitle() {
                return title;
            }
        }

        public static class ModuleGoods implements Serializable {
            private String img;
            /**
             * Points as an int; a missing value reads as 0.
             */
            private int point;

            public String getImg() {
                return img;
            }

            public int getPoint() {
                return point;
            }
        }

        /**
         * Heading shared by both module kinds: a title and a subTitle.
         */
        public static class ModuleTitle implements Serializable {
            private String title;
            private String subTitle;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }
    }
}
