package com.brimetix.paperbank.download.callback;

import e.f0;

/**
 * Receives the body as it stands, before any of it is read.
 */
public interface ResponseBodyListener {
    /**
     * body对外回调
     */
    void onResponseBody(f0 responseBody);
}
