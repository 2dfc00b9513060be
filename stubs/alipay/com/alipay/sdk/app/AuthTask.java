// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app.AuthTask), which no registry serves.
// No Alipay client or server can be reached from here, so every authorisation comes back refused,
// as when the user leaves the authorisation page: resultStatus "6001", an empty result (so no
// result_code or auth_code) and a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Authorises with authInfo; blocks until the answer is known, so call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "Alipay is not available on this device; nothing was authorised");
        return answer;
    }
}
