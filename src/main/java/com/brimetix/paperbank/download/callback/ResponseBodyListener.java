/*
 * Single callback that is handed an OkHttp ResponseBody.
 */
package com.brimetix.paperbank.download.callback;

import okhttp3.ResponseBody;

public interface ResponseBodyListener {
    /**
     * body对外回调
     */
    void onResponseBody(ResponseBody responseBody);
}
