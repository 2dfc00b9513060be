package com.brimetix.paperbank.request;

/**
 * The user id with the id of one record, or the user id with the app version and a month (yyyy-MM).
 */
public class PointRequest {
    private final RequestParams params = new RequestParams();

    public PointRequest(String userId, String id) {
        params.add("userId", userId);
        params.add("id", id);
    }

    public PointRequest(String userId, String version, String month) {
        params.add("userId", userId);
        params.add("version", version);
        params.add("month", month);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
