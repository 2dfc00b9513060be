package com.brimetix.paperbank.download.callback;

import d.a.o0.c_2;

import java.io.File;

/**
 * Callbacks for one download. onError receives a text message, not an exception.
 */
public interface DownloadListener {
    /**
     * 订阅
     */
    void onSubscribe(c_2 d);
    /**
     * 失败
     */
    void onError(String errorInfo);
    /**
     * 完成
     */
    void onComplete(File file);

    /**
     * 下载中...
     */
    void onProgress(long readLength, long contentLength, int progress);
}
