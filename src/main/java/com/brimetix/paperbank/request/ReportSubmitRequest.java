package com.brimetix.paperbank.request;

/**
 * A submission: type, content, contact, images and remark.
 */
public class ReportSubmitRequest {
    private final RequestParams params = new RequestParams();

    public ReportSubmitRequest(String type, String content, String contact, String images, String remark) {
        params.add("type", type);
        params.add("content", content);
        params.add("contact", contact);
        params.add("images", images);
        params.add("remark", remark);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
