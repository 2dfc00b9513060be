package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;

import e.e0;
import e.w;

import java.io.IOException;

/**
 * Every response that passes through leaves with a ProgressResponseBody built around it.
 */
public class ProgressInterceptor implements w {

    private ResponseBodyListener listener;

    public ProgressInterceptor(ResponseBodyListener listener) {
        this.listener = listener;
    }

    @Override
    public e0 intercept(@NonNull w.a_2 chain) throws IOException {
        e0 response = chain.proceed(chain.request());

        e0.a_2 builder = response.C();
        // The constructor reports to listener right away, before any byte has been read.
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(response.a(), listener);
        builder.a(progressResponseBody);
        return builder.a();
    }

}
