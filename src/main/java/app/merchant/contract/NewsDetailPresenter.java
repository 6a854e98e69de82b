package app.merchant.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of the message detail screen: reports a message as read (target id, type, message id).
 */
public interface NewsDetailPresenter extends BasePresenter<MessageReportView> {

    void reportMessage(String... params);
}
