package com.brimetix.paperbank.request;

/**
 * Carries the recycling number of a device.
 */
public class WeightRequest {
    private final RequestParams params = new RequestParams();

    public WeightRequest(String recyclingNumber) {
        params.add("recyclingNumber", recyclingNumber);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
