package com.brimetix.paperbank.request;

/**
 * One page of a community ranking: userId, communityId and offset.
 */
public class PagedRankRequest {
    private final RequestParams params = new RequestParams();

    public PagedRankRequest(String userId, String communityId, String offset) {
        params.add("userId", userId);
        params.add("communityId", communityId);
        params.add("offset", offset);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
