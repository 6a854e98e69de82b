/*
 * A scrolling notice entry with the same five fields as Notice, all set together through the
 * constructor. There are no setters, though the fields are public.
 */
package com.yf.module_bean.publicbean;

/**
 * 首页滚动公告的一条
 */
public class RlllingBean {

    public String messageId;
    public String content;
    public String createTime;
    public String title;
    public int state;

    /**
     * The argument order is not Notice's field order: content comes before createTime and title.
     */
    public RlllingBean(String messageId, String content, String createTime, String title, int state) {
        this.messageId = messageId;
        this.content = content;
        this.createTime = createTime;
        this.title = title;
        this.state = state;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }
}
