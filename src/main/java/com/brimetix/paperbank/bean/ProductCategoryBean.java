/*
 * Decodes a response whose data is one ProductCategory, a named group holding a list of
 * ProductItem entries with code, name, image URL, description and an int type. Unlike most nested
 * types in this package, neither class implements Serializable, so Java serialization of either
 * fails with NotSerializableException.
 */
package com.brimetix.paperbank.bean;

import java.util.List;

public class ProductCategoryBean extends BaseResponse {


    private ProductCategory data;


    public ProductCategory getData() {
        return data;
    }

    public void setData(ProductCategory data) {
        this.data = data;
    }

    public static class ProductCategory {
        private String name;
        private List<ProductItem> items;

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself; it is null when the response had no "items" key, so
         * iterate only after a null check.
         */
        public List<ProductItem> getItems() {
            return items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItems(List<ProductItem> items) {
            this.items = items;
        }

        public static class ProductItem {

            private String code;
            private String name;
            private String imageUrl;
            private String description;
            /**
             * No method here interprets these int values; it defaults to 0 when the key is
             * missing.
             */
            private int type;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getDescription() {
                return description;
            }

            public int getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
