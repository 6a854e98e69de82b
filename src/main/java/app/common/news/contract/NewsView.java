package app.common.news.contract;

import android.support.v4.app.FragmentActivity;

import com.yf.module_basetool.base.BaseView;

/**
 * View of one message list: a refreshed page goes to setRequestReturn, a further page to
 * onRequestSuccess (both get the whole BaseHttpResultBean), a failure to setErrorRequest.
 */
public interface NewsView<T> extends BaseView<Object, T> {

    FragmentActivity getContext();

    void onRequestSuccess(T data);

    void setErrorRequest(Throwable e);
}
