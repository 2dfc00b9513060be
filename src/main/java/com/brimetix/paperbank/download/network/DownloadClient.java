/*
 * Starts ranged HTTP downloads through Retrofit and RxJava. download builds a fresh Retrofit for
 * each call and asks for bytes from rangeStart onward. It delivers the ResponseBody to the
 * observer on the main thread. createRetrofit adds a per-call ProgressInterceptor, carrying the
 * listener, to a lazily built OkHttp builder that holds the timeouts, the gzip header and header
 * logging.
 */
package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;
import com.brimetix.paperbank.download.util.RxNetLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadClient {
    /**
     * Created on the first createRetrofit call and reused afterwards. Interceptors built in later
     * calls are discarded, so the builder only ever holds the first call's header and logging
     * interceptors.
     */
    private static OkHttpClient.Builder clientBuilder;

    /**
     * Applied to the connect, read and write timeouts alike.
     */
    private static final int TIMEOUT_SECONDS = 15;
    private static Retrofit createRetrofit(ResponseBodyListener listener) {
        // Rewrites every request to send Accept-Encoding: gzip, replacing any earlier value. When
        // the app sets this header itself, OkHttp does not decompress the body, so the streamed
        // bytes are exactly what the server sends.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Accept-Encoding", "gzip")
                        .method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        // Empty log lines are dropped and the rest go to RxNetLog.logDebug. HEADERS level logs
        // request and response lines and headers, but no bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                if (!TextUtils.isEmpty(message)) {
                    RxNetLog.logDebug(message);
                }
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, java.util.concurrent.TimeUnit.SECONDS)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(loggingInterceptor);
        }
        // Builds a client from the shared builder, then derives a new builder from it, so the
        // ProgressInterceptor is added to this client only. Adding it to clientBuilder directly
        // would stack one more interceptor on every call.
        OkHttpClient client = clientBuilder.build().newBuilder()
                .addInterceptor(new ProgressInterceptor(listener))
                .build();
        // Retrofit requires a base URL, but the absolute URL passed through @Url replaces it for
        // each request.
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
     * Null-safe and repeatable: it disposes only a live Disposable.
     */
    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * rangeStart sets the resume point. For example, 1024 yields the header bytes=1024-, asking
     * for byte 1024 through the end, while 0 asks for the whole file.
     */
    public static void download(String url, long rangeStart, ResponseBodyListener listener, Observer<ResponseBody> observer) {
        Retrofit retrofit = createRetrofit(listener);
        DownloadApi service = retrofit.create(DownloadApi.class);
        String start = "bytes=" + rangeStart + "-";
        Observable<ResponseBody> apiCall = service.downloadRange(start, url);
        // Network work and unsubscription run on the io scheduler; the observer's callbacks run on
        // the Android main thread.
        apiCall.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
