package com.brimetix.paperbank.request;

/**
 * Uploads an image for the user: userId, fileName and image (the image content as Base64).
 */
public class AccountBindRequest {
    private final RequestParams params = new RequestParams();

    public AccountBindRequest(String userId, String fileName, String image) {
        params.add("userId", userId);
        params.add("fileName", fileName);
        params.add("image", image);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
