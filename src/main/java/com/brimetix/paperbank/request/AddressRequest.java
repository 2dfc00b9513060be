package com.brimetix.paperbank.request;

/**
 * Either alternating keys and values, each key right before its value, or a suggestion: type,
 * content, userId, version and email.
 */
public class AddressRequest {
    private final RequestParams params = new RequestParams();

    public AddressRequest(String... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.add(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public AddressRequest(String type, String content, String userId, String version, String email) {
        params.add("type", type);
        params.add("content", content);
        params.add("userId", userId);
        params.add("version", version);
        params.add("email", email);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
