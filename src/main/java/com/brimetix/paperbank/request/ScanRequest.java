package com.brimetix.paperbank.request;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * A scanned device: imei, cid, latitude and longitude, with the stored id of the user who scans.
 */
public class ScanRequest {
    private final RequestParams params = new RequestParams();

    public ScanRequest(String imei, String cid, String latitude, String longitude) {
        params.add("imei", imei);
        params.add("cid", cid);
        params.add("latitude", latitude);
        params.add("longitude", longitude);
        params.add("userId", UserPrefs.getUserId(PaperBankApplication.getAppContext()));
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
