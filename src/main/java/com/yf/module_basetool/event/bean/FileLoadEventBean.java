package com.yf.module_basetool.event.bean;

/**
 * 下载进度事件
 */
public class FileLoadEventBean {

    /**
     * Length read once when the download started.
     */
    public long total;
    /**
     * Length the response body reports now.
     */
    public long contentLength;
    /**
     * Bytes read so far.
     */
    public long bytesLoaded;

    public FileLoadEventBean(long total, long contentLength, long bytesLoaded) {
        this.total = total;
        this.contentLength = contentLength;
        this.bytesLoaded = bytesLoaded;
    }
}
