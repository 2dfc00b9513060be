package com.brimetix.paperbank.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the pay call: how to pay and the signed parameters.
 */
public class CategoryResponse extends BaseResponse {
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }

    /**
     * payType: 1 balance, 2 Alipay, 3 WeChat.
     */
    public static class PayInfo implements Serializable {
        private int payType;
        private PaySign paySign;

        public int getPayType() {
            return payType;
        }

        public PaySign getPaySign() {
            return paySign;
        }

        /**
         * Signed payment parameters. For Alipay only sign is used (the order string); for WeChat
         * all fields fill a PayReq. "package" is a Java keyword, hence packageX.
         */
        public static class PaySign implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
