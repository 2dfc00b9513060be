package com.brimetix.paperbank.request;

/**
 * A scanned device: imei, cid, latitude and longitude.
 */
public class ScanRequest {
    private final RequestParams params = new RequestParams();

    public ScanRequest(String imei, String cid, String latitude, String longitude) {
        params.add("imei", imei);
        params.add("cid", cid);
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
