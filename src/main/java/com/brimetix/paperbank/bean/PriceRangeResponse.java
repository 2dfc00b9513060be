/*
 * Response body for a price range; the outer class also implements Serializable. Its PriceRange
 * pairs low and top bounds, kept as strings, with enumList. enumList holds PriceOption entries,
 * each with a key id, a display value and integer minimum and maximum estimate prices.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

public class PriceRangeResponse extends BaseResponse implements Serializable  {
    private PriceRange data;

    public PriceRange getData() {
        return data;
    }

    public void setData(PriceRange data) {
        this.data = data;
    }

    public static class PriceRange implements Serializable {
        /**
         * Null when never set. An empty list and a missing one are not told apart here.
         */
        private List<PriceOption> enumList;
        /**
         * The bounds are strings while the option estimates are ints, so comparing them needs
         * parsing by the caller.
         */
        private String low;
        private String top;

        public List<PriceOption> getEnumList() {
            return enumList;
        }

        public String getLow() {
            return low;
        }

        public String getTop() {
            return top;
        }

        public void setEnumList(List<PriceOption> enumList) {
            this.enumList = enumList;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setTop(String top) {
            this.top = top;
        }

        /**
         * One price option. Nothing here enforces minEstimatePrice <= maxEstimatePrice, and both
         * stay 0 when never set.
         */
        public static class PriceOption implements Serializable {
            private String keyId;
            private int maxEstimatePrice;
            private int minEstimatePrice;
            private String value;

            public String getKeyId() {
                return keyId;
            }

            public int getMaxEstimatePrice() {
                return maxEstimatePrice;
            }

            public int getMinEstimatePrice() {
                return minEstimatePrice;
            }

            public String getValue() {
                return value;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public void setMaxEstimatePrice(int maxEstimatePrice) {
                this.maxEstimatePrice = maxEstimatePrice;
            }

            public void setMinEstimatePrice(int minEstimatePrice) {
                this.minEstimatePrice = minEstimatePrice;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
