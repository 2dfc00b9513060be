/*
 * OkHttp interceptor that lets each request proceed, then returns the response with its body
 * wrapped in a ProgressResponseBody carrying the listener. The status and headers are copied
 * unchanged.
 */
package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    private ResponseBodyListener listener;

    public ProgressInterceptor(ResponseBodyListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        Response.Builder builder = response.newBuilder();
        // Building the wrapper fires the listener, which receives the original body before this
        // response is returned.
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(response.body(), listener);
        builder.body(progressResponseBody);
        return builder.build();
    }

}
