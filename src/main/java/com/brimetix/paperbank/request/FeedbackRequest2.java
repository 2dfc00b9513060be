package com.brimetix.paperbank.request;

/**
 * Password change: the user name, the old password and the new password (userPassword).
 */
public class FeedbackRequest2 {
    private final RequestParams params = new RequestParams();

    public FeedbackRequest2(String userName, String oldPassword, String userPassword) {
        params.add("userName", userName);
        params.add("oldPassword", oldPassword);
        params.add("userPassword", userPassword);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
