package com.brimetix.paperbank.request;

/**
 * Phone binding: the phone alone (to send a code), or the phone with the code, the user id and the
 * nickname.
 */
public class BindRequest {
    private final RequestParams params = new RequestParams();

    public BindRequest(String mobile) {
        params.add("mobile", mobile);
    }

    public BindRequest(String mobile, String code, String userId, String nickName) {
        params.add("mobile", mobile);
        params.add("code", code);
        params.add("userId", userId);
        params.add("nickName", nickName);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
