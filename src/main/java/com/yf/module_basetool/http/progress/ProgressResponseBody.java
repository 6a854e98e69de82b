/*
 * Wraps a response's body so that each read of its bytes posts download progress on RxBus2 as a
 * FileLoadEventBean. The wrapped source is decorated lazily on the first source() call, and the
 * decorator keeps a running byte total that it sends with the length on every read.
 */
package com.yf.module_basetool.http.progress;

import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.FileLoadEventBean;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

import java.io.IOException;

/**
 * 用来监听下载进度
 */
public class ProgressResponseBody extends ResponseBody {

    public final Response response;
    public long contentLength = 0L;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(Response response) {
        this.response = response;
    }

    @Override
    public MediaType contentType() {
        return response.body().contentType();
    }

    @Override
    public long contentLength() {
        return response.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Cached so that repeated source() calls share one buffer and one running total;
            // wrapping again would restart the count from zero.
            bufferedSource = Okio.buffer(source(response.body().source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {

        return new ForwardingSource(source) {

            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Filled from the wrapped body on the first read; a body of unknown length reports
                // -1, which is then kept.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }

                Timber.d("contentLength =" + contentLength);
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which must not lower the total, so it is counted as 0.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                RxBus2.getDefault().post(new FileLoadEventBean(contentLength,ProgressResponseBody.this.contentLength(),totalBytesRead));
                return bytesRead;
            }
        };
    }

}
