package com.brimetix.paperbank.request;

/**
 * The user id and the id of one record.
 */
public class RecordDetailRequest {
    private final RequestParams params = new RequestParams();

    public RecordDetailRequest(String userId, String id) {
        params.add("userId", userId);
        params.add("id", id);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
