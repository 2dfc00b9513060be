/*
 * Wraps a response body so that reads pass through a byte-counting source. The constructor hands
 * the original body to the listener at once. contentType and contentLength delegate to the
 * original, and source lazily builds one buffered, counting view over its source.
 */
package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {
    /**
     * 实际的待包装响应体
     */
    private final ResponseBody responseBody;
    /**
     * Built on the first source() call and reused afterwards, so every caller reads from one
     * shared buffer instead of separate wrappers over the same stream.
     */
    private BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     响应体回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ResponseBodyListener listener) {
        this.responseBody = responseBody;
        // The listener gets the unwrapped body, so reads made through that object bypass the
        // counting in wrapSource.
        if (listener != null) {
            listener.onResponseBody(responseBody);
        }
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        // Returns -1 when the length is unknown.
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            //包装完成的BufferedSource
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装Source，统计已读取字节数
     *
     * @param source Source
     * @return Source
     */
    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                // Adds each chunk to the running total and adds 0 for the -1 at end of stream. For
                // example, reads of 8192, then 100, then -1 leave 8292.
                long bytesRead = super.read(sink, byteCount);
                //返回-1 代表已读完
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                return bytesRead;
            }
        };
    }
}
