/*
 * Holds a token reply whose data pairs a token string with a randomKey string.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * 类描述：请求Token的实体类
 */
public class TokenResponse extends BaseResponse {
    private TokenData data;

    public TokenData getData() {
        return data;
    }

    public void setData(TokenData data) {
        this.data = data;
    }

    /**
     * The two values are set and read independently. Nothing checks that both are present, so
     * either one can be null while the other is set.
     */
    public static class TokenData implements Serializable {
        private String randomKey;
        private String token;

        public String getRandomKey() {
            return randomKey;
        }

        public String getToken() {
            return token;
        }

        public void setRandomKey(String randomKey) {
            this.randomKey = randomKey;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
