package com.brimetix.paperbank.bean;

/**
 * data is the signed Alipay auth info string handed to the Alipay SDK.
 */
public class AlipayResult extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
