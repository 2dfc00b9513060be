package com.brimetix.paperbank.bean;

import java.io.Serializable;

/**
 * Common part of every server reply: code is "200" on success (compared as a String, "700" means
 * an expired token) and message is the server's text for the user.
 */
public class BaseResponse implements Serializable {

    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
