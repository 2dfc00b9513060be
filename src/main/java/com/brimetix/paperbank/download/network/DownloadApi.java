package com.brimetix.paperbank.download.network;

import d.a.y;

import e.f0;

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
    y<f0> downloadRange(@Header("Range") String start, @Url String url);
}
