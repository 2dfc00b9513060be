package com.brimetix.paperbank.http;

import com.brimetix.paperbank.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the one ApiService. Retrofit is built on first use, on the host named by the system
 * property "paperbank.server" when it is set, else on Constants.SERVER_HOST. It is built again
 * only when that host changes.
 */
public class ApiClient {
    private static final String SERVER_PROPERTY = "paperbank.server";
    private static final int TIMEOUT_SECONDS = 15;

    private static ApiService apiService;
    private static String serviceBaseUrl;

    public static synchronized ApiService getService() {
        String baseUrl = getBaseUrl();
        if (apiService == null || !baseUrl.equals(serviceBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return apiService;
    }

    public static ApiService getInstance() {
        return getService();
    }

    public static ApiService getApi() {
        return getService();
    }

    public static ApiService getApiService() {
        return getService();
    }

    /**
     * Retrofit needs a base URL ending in "/"; the host constants have none.
     */
    private static String getBaseUrl() {
        String host = System.getProperty(SERVER_PROPERTY, Constants.SERVER_HOST);
        return host.endsWith("/") ? host : host + "/";
    }
}
