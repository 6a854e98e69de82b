/*
 * Loads one page of notices or messages for a list screen and routes the page by whether it was a
 * refresh or a load-more. refreshNews and loadMoreNews both go through requestNews. requestNews
 * builds the map from five ordered params, sends it through api_069 on the IO scheduler with
 * result unwrapping, and uses an observer that also forwards errors to the view. Unlike the
 * bank-card presenters, it shows no progress dialog.
 */
package app.module.common.presenter;

import android.content.Context;

import app.common.news.contract.NewsFragmentService;
import app.common.news.contract.NewsView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;

import io.reactivex.Observable;
import util.log.AppLogger;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads one page of notices or messages (api_069) for the message list.
 */
public class FragNewsPresenter implements NewsFragmentService {

    public NewsView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public FragNewsPresenter() {
    }

    @Override
    public void takeView(NewsView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void refreshNews(String... params) {
        // The request is identical for refresh and load-more; the flag only decides which view
        // callback receives the page.
        requestNews(true, params);
    }

    @Override
    public void loadMoreNews(String... params) {
        requestNews(false, params);
    }

    /**
     * params: accountType, customer id, news type (1 notices, 2 messages), page, page size.
     */
    public void requestNews(final boolean refresh, String... params) {
        // Any exception while building or sending is caught and printed, for example fewer than
        // five params making params[n] throw; in that case the view gets no callback at all.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", params[0]);
            map.put("id", params[1]);
            map.put("type", params[2]);
            map.put("M", params[3]);
            map.put("N", params[4]);
            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<MessageAndNoticeBean>> observable = httpApi.api_069(message);
            // The observer is built from view.getContext() at call time, so a view must be
            // attached; refresh is final so onNext can read it later.
            BaseObserver<BaseHttpResultBean<MessageAndNoticeBean>> observer = new BaseObserver<BaseHttpResultBean<MessageAndNoticeBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MessageAndNoticeBean> bean) {
                    if (refresh) {
                        if (view != null) view.setRequestReturn(bean);
                    } else {
                        if (view != null) view.onRequestSuccess(bean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base error handling runs first, then the raw throwable also goes to the
                    // view's setErrorRequest.
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
