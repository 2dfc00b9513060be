package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;
import com.brimetix.paperbank.download.util.RxNetLog;

import d.a.o0.c_2;
import d.a.y;

import e.c0;
import e.e0;
import e.f0;
import e.w;
import e.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit clients for ranged downloads. Results are delivered through the Rx observer
 * passed to download.
 */
public class DownloadClient {
    private static z.b_2 clientBuilder;

    /**
     * Used for all three builder settings below that take a TimeUnit.
     */
    private static final int TIMEOUT_SECONDS = 15;
    /**
     * A new Retrofit is built on every call. Only its client builder is shared.
     */
    private static Retrofit createRetrofit(ResponseBodyListener listener) {
        w headerInterceptor = new w() {
            @Override
            public e0 intercept(w.a_2 chain) throws IOException {
                c0 original = chain.request();
                // The request is rebuilt with the "Accept-Encoding", "gzip" pair, keeping the
                // original's own two values, before it proceeds.
                c0.a_2 requestBuilder = original.f()
                        .a("Accept-Encoding", "gzip")
                        .a(original.e(), original.a());
                c0 request = requestBuilder.a();
                return chain.proceed(request);
            }
        };

        e.k0.a_2 loggingInterceptor = new e.k0.a_2(new e.k0.a_2.b_2() {
            @Override
            public void log(@NonNull String message) {
                // Empty messages are dropped before they reach RxNetLog.
                if (!TextUtils.isEmpty(message)) {
                    RxNetLog.logDebug(message);
                }
            }
        });
        loggingInterceptor.a(e.k0.a_2.a_3.BODY);

        // The builder is created and configured only on the first call. Every later call reuses it
        // as it is.
        if (clientBuilder == null) {
            clientBuilder = new z.b_2()
                    .a(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .c(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .d(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .a(headerInterceptor)
                    .a(loggingInterceptor)
                    .a(new ProgressInterceptor(listener));
        }
        z client = clientBuilder.a();
        return new Retrofit.Builder()
                /* 设置baseUrl */
                .baseUrl("http://imtt.dd.qq.com/")
                /* 创建Gson转换器 */
                .addConverterFactory(GsonConverterFactory.create())
                /* 创建RxJava2转换器 */
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                /* 设置Client */
                .client(client)
                .build();
    }

    /**
     * Accepts null or an already disposed d, and leaves both untouched.
     */
    public static void dispose(c_2 d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * Requests url from byte rangeStart to the end. A rangeStart of 0 fetches the whole resource.
     */
    public static void download(String url, long rangeStart, ResponseBodyListener listener, d.a.e0<f0> observer) {
        Retrofit retrofit = createRetrofit(listener);
        DownloadApi service = retrofit.create(DownloadApi.class);
        // For example, rangeStart 2048 gives "bytes=2048-", an open-ended HTTP byte range.
        String start = "bytes=" + rangeStart + "-";
        y<f0> apiCall = service.downloadRange(start, url);
        apiCall.subscribeOn(d.a.y0.a_2.b())
                .unsubscribeOn(d.a.y0.a_2.b())
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(observer);
    }
}
