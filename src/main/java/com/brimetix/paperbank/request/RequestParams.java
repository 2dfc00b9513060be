package com.brimetix.paperbank.request;

import java.util.LinkedHashMap;

/**
 * The JSON object that ApiService sends as the whole body of every non-form call. Each key is a
 * field name the server reads; Gson writes it as a plain JSON object and leaves out null values.
 */
public class RequestParams extends LinkedHashMap<String, Object> {

    /**
     * Puts one field and returns this object, so a request can add its fields in one chain.
     */
    public RequestParams add(String key, Object value) {
        put(key, value);
        return this;
    }
}
