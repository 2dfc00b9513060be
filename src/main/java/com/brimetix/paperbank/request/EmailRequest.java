package com.brimetix.paperbank.request;

/**
 * Changes one field of the user: the first argument names the field, the second is its new value,
 * and the user is named by userName.
 */
public class EmailRequest {
    private final RequestParams params = new RequestParams();

    public EmailRequest(String key, String value, String userName) {
        params.add(key, value);
        params.add("userName", userName);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
