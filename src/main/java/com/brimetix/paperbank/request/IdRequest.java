package com.brimetix.paperbank.request;

/**
 * The code of a district, whose communities are asked for.
 */
public class IdRequest {
    private final RequestParams params = new RequestParams();

    public IdRequest(String areaCode) {
        params.add("areaCode", areaCode);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
