/*
 * Holds one download record, with id, title, local file, status and a timestamp set through
 * setters; only id and timeStamp have getters.
 */
package com.yf.module_basetool.utils.download;

/**
 * 系统下载管理器中的一条下载记录
 */
public class CursorBean {

    public long id;
    public String title;
    public String file;
    public int status;
    public long timeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
