package com.brimetix.paperbank.request;

/**
 * The user id, a mobile number and a token.
 */
public class FeedbackRequest {
    private final RequestParams params = new RequestParams();

    public FeedbackRequest(String userId, String mobile, String token) {
        params.add("userId", userId);
        params.add("mobile", mobile);
        params.add("token", token);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
