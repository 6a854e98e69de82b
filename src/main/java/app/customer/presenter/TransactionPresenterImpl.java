/*
 * Requests one page of transaction records and routes the result to the attached
 * TransactionRecordView, either as a fresh list or as an extra page. Arguments are positional:
 * ReqMessage turns the map into a request string, which is sent through HttpApi with IO
 * scheduling, result handling and a progress display. Errors go both to the base observer and to
 * the view.
 */
package app.customer.presenter;

import android.content.Context;

import app.contract.account.TransactionRecordContract;
import app.contract.account.TransactionRecordView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.agent.home.TransactionRecordBean;

import timber.log.Timber;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class TransactionPresenterImpl implements TransactionRecordContract {
    public TransactionRecordView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public TransactionPresenterImpl() {
    }

    @Override
    public void requestTransactionRecords(String... strings) {

        try {
            HashMap<String, Object> lastData = new HashMap<>();
            // The call needs six arguments: 0 account type, 1 id, 2 M, 3 N, 4 a mode flag read
            // only in onNext, and 5 time type. With fewer than six, the call ends in the catch
            // below and no request is sent.
            lastData.put("accountType", strings[0]);
            lastData.put("id", strings[1]);
            lastData.put("M", strings[2]);
            lastData.put("N", strings[3]);
            lastData.put("timeType", strings[5]);

            String message = ReqMessage.getInstance().message(lastData, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<TransactionRecordBean>> observable = httpApi.api_022(message);
            BaseObserver<BaseHttpResultBean<TransactionRecordBean>> subscribe = new BaseObserver<BaseHttpResultBean<TransactionRecordBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<TransactionRecordBean> bean) {

                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
                        // The value "R" routes the body to setRequestReturn, and any other value,
                        // such as "L", goes to setRequestLoadMoreReturn. The observer captures the
                        // strings array, so the caller must not change it before the response
                        // arrives.
                        if (strings[4].equals("R")) {
                            view.setRequestReturn(bean.getBODY());
                        } else {
                            view.setRequestLoadMoreReturn(bean.getBODY());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // BaseObserver's own error handling runs first, and then the view is told. The
                    // null check covers a screen that detached while the request was in flight.
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<TransactionRecordBean>handleResult())
                    .compose(SchedulersCompat.<TransactionRecordBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(subscribe);
        } catch (Exception e) {
            // Errors thrown while the request is built, including a short argument array or a null
            // view, are only printed.
            e.printStackTrace();
        }

    }


    @Override
    public void takeView(TransactionRecordView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
