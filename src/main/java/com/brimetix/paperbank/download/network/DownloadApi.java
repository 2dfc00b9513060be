/*
 * Retrofit interface for a ranged download: a GET to a full URL with the caller's Range header,
 * streamed rather than buffered whole in memory.
 */
package com.brimetix.paperbank.download.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    /**
     * 分段下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadRange(@Header("Range") String start, @Url String url);
}
