package com.brimetix.paperbank.request;

/**
 * One page of the user's records: userId, offset and pageSize.
 */
public class RecordRequest {
    private final RequestParams params = new RequestParams();

    public RecordRequest(String userId, String offset, String pageSize) {
        params.add("userId", userId);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
