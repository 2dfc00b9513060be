package com.brimetix.paperbank.ui.shop.api;

import java.util.Map;

/**
 * The answer of an Alipay payment: the map the pay call returns, with the keys resultStatus
 * ("9000" means paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
