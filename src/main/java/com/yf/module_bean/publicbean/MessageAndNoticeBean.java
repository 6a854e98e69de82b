/*
 * Both lists hold the same Notice type, so one adapter can render notices or messages alike.
 */
package com.yf.module_bean.publicbean;

import java.util.List;

/**
 * 一页公告（noticeList）或消息（messageList）
 */
public class MessageAndNoticeBean {

    public List<Notice> noticeList;
    public List<Notice> messageList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public List<Notice> getMessageList() {
        return messageList;
    }
}
