package com.brimetix.paperbank.request;

/**
 * Names the user by userName.
 */
public class NicknameRequest {
    private final RequestParams params = new RequestParams();

    public NicknameRequest(String userName) {
        params.add("userName", userName);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
