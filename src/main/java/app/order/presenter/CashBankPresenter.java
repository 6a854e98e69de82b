/*
 * Sends settlement, order and cash-bank requests to the server for an attached SettleView and
 * passes successful replies back to it. Each request method packs its positional string arguments
 * into a parameter map, turns the map into a message with ReqMessage, calls one HttpApi endpoint
 * and subscribes an observer. That observer forwards the reply body to the view only when the
 * reply head code is "000". takeView must come before any request, since building the observer and
 * the progress step reads view.getContext(). dropView clears the view so that replies arriving
 * later are skipped by the null checks. reportPayResult alone has no view callback and no progress
 * step.
 */
package app.order.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import io.reactivex.Observable;
import util.log.AppLogger;
import app.contract.settle.SettleContract2;
import app.contract.settle.SettleView;

import java.util.HashMap;

import javax.inject.Inject;

public class CashBankPresenter implements SettleContract2 {

    @Inject
    public HttpApi api;

    /**
     * Set by takeView and cleared by dropView; null before the first takeView and after dropView.
     */
    public SettleView view;

    /**
     * Used for building messages and writing SPTool values, while the view's own context drives
     * the observer and progress dialog.
     */
    @Inject
    public Context context;


    @Inject
    public CashBankPresenter() {
    }

    @Override
    public void takeView(SettleView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }


    /**
     * Expects str[0] as accountType and str[1] as id; with fewer than two arguments the index
     * error is caught below and no request is sent.
     */
    @Override
    public void requestCashBankInfo(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("accountType", str[0]);
            parms.put("id", str[1]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<UserCashBankMsgBean>> observable = api.api_043(message);
            BaseObserver<BaseHttpResultBean<UserCashBankMsgBean>> observer = new BaseObserver<BaseHttpResultBean<UserCashBankMsgBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<UserCashBankMsgBean> msgBeanBaseHttpResultBean) {
                    // Comparing from the "000" literal keeps a null code from throwing; a
                    // non-success reply is ignored here.
                    if ("000".equals(msgBeanBaseHttpResultBean.getHEAD().getCODE())) {
                        // The examine and activation states are stored before the view check, so
                        // they are saved even if the view was dropped while the request ran.
                        SPTool.put(context, "SP_EXAMINE_STATE", msgBeanBaseHttpResultBean.getBODY().getExamineState());
                        SPTool.put(context, "SP_DEVICE_IS_ACT", msgBeanBaseHttpResultBean.getBODY().getActnState());
                        if (view != null) view.setRequestReturn(msgBeanBaseHttpResultBean.getBODY());
                    }

                }
            };

            // Transformers run in the order written: IO_TRANSFORMER first, then
            // RxResultHelper.handleResult, then the progress dialog, before the observer
            // subscribes.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            // Any exception while building the request, including a missing view or too few
            // arguments, ends here and nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Expects sysOrderId, code, message and extra in str[0] to str[3]; needs no attached view
     * because it never calls one.
     */
    @Override
    public void reportPayResult(String... str) {
        try {
            // Sized 4 to match the four parameters put below.
            HashMap<String, Object> parms = new HashMap<>(4);
            parms.put("sysOrderId", str[0]);
            parms.put("code", str[1]);
            parms.put("message", str[2]);
            parms.put("extra", str[3]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean> observable = api.api_081(message);
            // the result is not observed
            observable.compose(SchedulersCompat.IO_TRANSFORMER).subscribe(r -> {}, e -> ((Throwable) e).printStackTrace());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects id, orderNo, orderType and state in str[0] to str[3]; the untyped reply body is
     * handed to the view as is.
     */
    @Override
    public void reportOrderState(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("id", str[0]);
            parms.put("orderNo", str[1]);
            parms.put("orderType", str[2]);
            parms.put("state", str[3]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean> observable = api.api_077(message);
            BaseObserver<BaseHttpResultBean> observer = new BaseObserver<BaseHttpResultBean>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean bean) {
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {
                        view.setRequestReturn(bean.getBODY());
                    }
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects id, amount, longitude, latitude, orderType and addFeeFlag in str[0] to str[5]; with
     * five or fewer arguments the catch block swallows the error.
     */
    @Override
    public void createOrder(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("id", str[0]);
            parms.put("amount", str[1]);
            parms.put("longitude", str[2]);
            parms.put("latitude", str[3]);
            parms.put("orderType", str[4]);
            parms.put("addFeeFlag", str[5]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<JiFuPayOrderBean>> observable = api.api_074(message);
            BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> observer = new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<JiFuPayOrderBean> baseHttpResultBean) {
                    if (view != null && "000".equals(baseHttpResultBean.getHEAD().getCODE())) {
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Base error handling runs first, and only then is the view told the order
                    // failed, so the view can reset its own state.
                    super.onError(e);
                    if (view != null) view.requestFailBack();
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same six-argument layout as createOrder but calls api_073; both deliver a JiFuPayOrderBean
     * through setRequestReturn, so the view tells the replies apart only by which method it
     * called.
     */
    @Override
    public void createCashOrder(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("id", str[0]);
            parms.put("amount", str[1]);
            parms.put("longitude", str[2]);
            parms.put("latitude", str[3]);
            parms.put("orderType", str[4]);
            parms.put("addFeeFlag", str[5]);
            String message = ReqMessage.getInstance().message(parms, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<JiFuPayOrderBean>> observable = api.api_073(message);
            BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>> observer = new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<JiFuPayOrderBean> baseHttpResultBean) {
                    if (view != null && "000".equals(baseHttpResultBean.getHEAD().getCODE())) {
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) view.requestFailBack();
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
