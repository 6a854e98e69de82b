/*
 * Sends a report about a message and passes a successful reply to the attached view. reportMessage
 * maps its three arguments to target id, type and message id, turns the map into a request message
 * with the injected context and sends it through the injected HttpApi. The attached view supplies
 * the context for the observer and the progress display, and it receives the body. dropView clears
 * the view, so a reply that arrives afterwards is dropped.
 */
package app.merchant.presenter;

import android.content.Context;

import app.merchant.contract.MessageReportView;
import app.merchant.contract.NewsDetailPresenter;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.ResultActionBean;

import util.log.AppLogger;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Reports a message with its target and type and passes the result to the view.
 */
public class MessageReportPresenter implements NewsDetailPresenter {

    public MessageReportView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public MessageReportPresenter() {

    }

    @Override
    public void takeView(MessageReportView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void reportMessage(String... params) {
        // params is read by position: params[0] is the target id, params[1] the type and params[2]
        // the message id. With fewer than three entries the method throws before any request, and
        // the catch only prints the trace.
        try {

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("targetId", params[0]);
            hashMap.put("type", params[1]);
            hashMap.put("messageId", params[2]);
            String message = ReqMessage.getInstance().message(hashMap, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_070(message);
            BaseObserver<BaseHttpResultBean<ResultActionBean>> baseObserver = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<ResultActionBean> bean) {

                    // The literal-first comparison treats a missing head code as a failure. The
                    // view check covers a dropView that runs during the request.
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {

                        view.setRequestReturn(bean.getBODY());

                    }
                }


            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
