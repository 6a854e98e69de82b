/*
 * One notice or message as plain fields with getters. createTime stays a raw string, and the news
 * list adapter shows its unread dot for any state other than 1.
 */
package com.yf.module_bean.publicbean;

/**
 * 一条公告或消息；state 为已读状态
 */
public class Notice {

    public String messageId;
    public String title;
    public String content;
    public String createTime;
    public int state;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
