/*
 * Carries a login result. LoginBean adds a data object on top of BaseResponse, and LoginData holds
 * the randomKey, state, token and userName strings, reachable both as public fields and through
 * getters and setters.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

public class LoginBean extends BaseResponse {

    public LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * Not static, so each LoginData is tied to an enclosing LoginBean and must be created from
     * one, as in bean.new LoginData().
     */
    public class LoginData implements Serializable {
        public String randomKey;
        public String state;
        public String token;
        public String userName;

        public String getRandomKey() {
            return randomKey;
        }

        public String getState() {
            return state;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public void setRandomKey(String randomKey) {
            this.randomKey = randomKey;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
