package com.brimetix.paperbank.download.network;

import android.support.annotation.NonNull;

import com.brimetix.paperbank.download.callback.ResponseBodyListener;

import e.f0;
import e.x;

import f.c_2;
import f.e_2;
import f.i;
import f.p;
import f.y;

import java.io.IOException;

/**
 * Keeps the type and length of the body it wraps, and counts the bytes read through source().
 */
public class ProgressResponseBody extends f0 {
    /**
     * 实际的待包装响应体
     */
    private final f0 responseBody;
    private e_2 bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     响应体回调接口
     */
    public ProgressResponseBody(f0 responseBody, ResponseBodyListener listener) {
        this.responseBody = responseBody;
        // A null listener is allowed and skipped. The listener gets the inner responseBody, not
        // this wrapper.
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
    public x contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public e_2 source() {
        // The source is wrapped once and cached, so every caller shares the same buffered source
        // and read position. This check is not synchronized.
        if (bufferedSource == null) {
            //包装完成的BufferedSource
            bufferedSource = p.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装Source，统计已读取字节数
     *
     * @param source Source
     * @return Source
     */
    private y wrapSource(y source) {

        return new i(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull c_2 sink, long byteCount) throws IOException {
                // A return of -1 marks the end of data and must not lower the running count.
                long bytesRead = super.read(sink, byteCount);
                //返回-1 代表已读完
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                return bytesRead;
            }
        };
    }
}
