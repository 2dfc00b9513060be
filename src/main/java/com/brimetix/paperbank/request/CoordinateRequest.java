package com.brimetix.paperbank.request;

/**
 * A position: latitude and longitude.
 */
public class CoordinateRequest {
    private final RequestParams params = new RequestParams();

    public CoordinateRequest(double latitude, double longitude) {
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
