package com.brimetix.paperbank.request;

/**
 * The user id and a community id.
 */
public class RankDetailRequest {
    private final RequestParams params = new RequestParams();

    public RankDetailRequest(String userId, String communityId) {
        params.add("userId", userId);
        params.add("communityId", communityId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
