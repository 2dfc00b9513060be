package com.brimetix.paperbank.request;

/**
 * Either two key and value pairs, each key right before its value, or one page of exchange records:
 * type, userId and offset.
 */
public class ExchangeRecordRequest {
    private final RequestParams params = new RequestParams();

    public ExchangeRecordRequest(String key1, String value1, String key2, String value2) {
        params.add(key1, value1);
        params.add(key2, value2);
    }

    public ExchangeRecordRequest(String type, String userId, String offset) {
        params.add("type", type);
        params.add("userId", userId);
        params.add("offset", offset);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
