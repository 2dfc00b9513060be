package com.brimetix.paperbank.request;

/**
 * The user id and a position.
 */
public class LocationRequest {
    private final RequestParams params = new RequestParams();

    public LocationRequest(String userId, double latitude, double longitude) {
        params.add("userId", userId);
        params.add("latitude", latitude);
        params.add("longitude", longitude);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
