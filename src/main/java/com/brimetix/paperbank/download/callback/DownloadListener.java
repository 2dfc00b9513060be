/*
 * Callbacks for a file download. onSubscribe receives the Disposable and onProgress reports bytes
 * read, total length and a percentage. onError carries a message and onComplete the finished File.
 */
package com.brimetix.paperbank.download.callback;

import io.reactivex.disposables.Disposable;

import java.io.File;

public interface DownloadListener {
    /**
     * 订阅
     */
    void onSubscribe(Disposable d);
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
