package com.brimetix.paperbank.request;

/**
 * Empty, or the imei of a device.
 */
public class StatusRequest {
    private final RequestParams params = new RequestParams();

    public StatusRequest() {
    }

    public StatusRequest(String imei) {
        params.add("imei", imei);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
