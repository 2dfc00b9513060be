package com.brimetix.paperbank.request;

/**
 * Order data: name, orderNum, company, contact, phone and address.
 */
public class OrderRequest {
    private final RequestParams params = new RequestParams();

    public OrderRequest(String name, String orderNum, String company, String contact, String phone, String address) {
        params.add("name", name);
        params.add("orderNum", orderNum);
        params.add("company", company);
        params.add("contact", contact);
        params.add("phone", phone);
        params.add("address", address);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
