package com.brimetix.paperbank.Downloadupdates;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.brimetix.paperbank.download.callback.DownloadListener;
import com.brimetix.paperbank.download.network.DownloadClient;
import com.brimetix.paperbank.download.util.RxNetLog;
import com.brimetix.paperbank.download.util.TempFileUtils;
import com.brimetix.paperbank.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Downloads an update APK through DownloadClient into the app's download folder. The bytes go to
 * a temp file next to the APK, which gets the APK's name only once the whole body has arrived.
 * Progress reaches the DownloadProgressListener on the main thread while registered.
 */
public class ApkDownloader implements DownloadListener {
    private static final String APK_NAME = "paperbank_update";

    /**
     * Called with the bytes written so far and the total size, whenever the percentage changes.
     */
    public interface DownloadProgressListener {
        void update(int compeleteSize, int total);
    }

    private final Context context;
    private DownloadProgressListener progressListener;
    private boolean registered;
    private Disposable requestDisposable;
    private Disposable writeDisposable;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Starts delivering progress and failures to this downloader's listener.
     */
    public void register() {
        registered = true;
    }

    /**
     * Stops delivering progress and failures; the download itself goes on until cancelDownload.
     */
    public void unregister() {
        registered = false;
    }

    /**
     * Downloads url to "title.apk" (or a fixed name when title is empty). The description is not
     * shown anywhere.
     */
    public void startDownload(String url, String title, String description) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File apkFile = new File(dir, (TextUtils.isEmpty(title) ? APK_NAME : title) + ".apk");
        final File tempFile = TempFileUtils.getTempFile(url, apkFile.getAbsolutePath());
        // A temp file left by an earlier attempt is not resumed: the download starts at byte 0.
        tempFile.delete();
        DownloadClient.download(url, 0, null, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                ApkDownloader.this.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseBody body) {
                save(body, tempFile, apkFile);
            }

            @Override
            public void onError(Throwable e) {
                ApkDownloader.this.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void cancelDownload() {
        DownloadClient.dispose(requestDisposable);
        DownloadClient.dispose(writeDisposable);
    }

    /**
     * Writes the body on an io thread (the reply arrives on the main thread) and reports the
     * bytes written on the main thread.
     */
    private void save(final ResponseBody body, final File tempFile, final File apkFile) {
        final long total = body.contentLength();
        writeDisposable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    int lastPercent = -1;
                    int count;
                    while (!emitter.isDisposed() && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        written += count;
                        int percent = total > 0 ? (int) (written * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(written);
                        }
                    }
                } finally {
                    out.close();
                    body.close();
                }
                if (!emitter.isDisposed()) {
                    if (!tempFile.renameTo(apkFile)) {
                        throw new IOException("cannot rename " + tempFile + " to " + apkFile);
                    }
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long written) {
                        onProgress(written, total, total > 0 ? (int) (written * 100 / total) : 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable.toString());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        onComplete(apkFile);
                    }
                });
    }

    @Override
    public void onSubscribe(Disposable d) {
        requestDisposable = d;
    }

    @Override
    public void onError(String errorInfo) {
        RxNetLog.logError(errorInfo);
        if (registered) {
            AppUtils.showToast(context, "更新下载失败");
        }
    }

    @Override
    public void onComplete(File file) {
        onProgress(file.length(), file.length(), 100);
    }

    @Override
    public void onProgress(long readLength, long contentLength, int progress) {
        // An unknown length (-1) gives no progress until the file is complete.
        if (registered && progressListener != null && contentLength > 0) {
            progressListener.update((int) readLength, (int) contentLength);
        }
    }
}
