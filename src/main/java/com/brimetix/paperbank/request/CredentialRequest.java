package com.brimetix.paperbank.request;

/**
 * A type and a source, optionally with the user id.
 */
public class CredentialRequest {
    private final RequestParams params = new RequestParams();

    public CredentialRequest(String type, String source) {
        params.add("type", type);
        params.add("source", source);
    }

    public CredentialRequest(String type, String source, String userId) {
        params.add("type", type);
        params.add("source", source);
        params.add("userId", userId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
