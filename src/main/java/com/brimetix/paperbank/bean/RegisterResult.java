/*
 * Holds the parsed registration reply: data carries the new account's id, user name and password,
 * with getters and no setters.
 */
package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * Reply of registration: the new account, used to sign in right away.
 */
public class RegisterResult extends BaseResponse {
    /**
     * Null when the reply has no data key.
     */
    private RegisterData data;

    public RegisterData getData() {
        return data;
    }

    public static class RegisterData implements Serializable {
        private String id;
        private String userName;
        private String userPassword;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPassword() {
            return userPassword;
        }
    }
}
