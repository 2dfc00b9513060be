package com.brimetix.paperbank.request;

import java.util.Map;

/**
 * Sends the entries of a map as they are, keys as field names.
 */
public class MapRequest {
    private final RequestParams params = new RequestParams();

    public MapRequest(Map<String, Object> map) {
        params.putAll(map);
    }

    /**
     * The body that ApiService sends: the entries of the map given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
