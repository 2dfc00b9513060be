package com.brimetix.paperbank.request;

/**
 * The user id, optionally with the id of a badge.
 */
public class CategoryRequest {
    private final RequestParams params = new RequestParams();

    public CategoryRequest(String userId) {
        params.add("userId", userId);
    }

    public CategoryRequest(String userId, String badgeId) {
        params.add("userId", userId);
        params.add("badgeId", badgeId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
