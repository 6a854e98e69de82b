/*
 * Handles order traffic for a WalletView: createOrder sends a new order to api_074,
 * reportOrderState sends a state change to api_077, and reportPayResult sends a payment outcome to
 * api_081. Each builds a HashMap from positional String arguments, turns it into a message with
 * ReqMessage and subscribes through the shared transformer chain with a progress dialog. Results
 * from the first two go to view.setRequestReturn only when the HEAD code is "000". The view must
 * be attached with takeView before any call, since each method reads view.getContext() when
 * subscribing.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import app.contract.account.WalletContract;
import app.contract.account.WalletView;

import io.reactivex.Observable;
import util.log.AppLogger;

import java.util.HashMap;

import javax.inject.Inject;

public class OrderPresenter implements WalletContract{
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public WalletView view;
    @Inject public OrderPresenter() {
    }

    @Override
    public void takeView(WalletView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * value needs four entries in order: member id, order number, order type and state, all sent
     * as strings.
     */
    @Override
    public void reportOrderState(String... value) {
        try{
            HashMap<String,Object> map = new HashMap<>();
            map.put("id",value[0]);//会员ID
            map.put("orderNo",value[1]);//订单号
            map.put("orderType",value[2]);//订单类型
            map.put("state",value[3]);
            String message = ReqMessage.getInstance().message(map,context);
            AppLogger.log("message = "+message);
            Observable<BaseHttpResultBean> observable = httpApi.api_077(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean baseHttpResultBean) {
                    // Putting "000" first keeps a null CODE from throwing; it simply fails the
                    // check.
                    if (view != null && "000".equals(baseHttpResultBean.getHEAD().getCODE())) {
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..." ))
                    .subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * value needs four entries: orderId, code, message, extra. The view receives no result, and
     * an error is only printed.
     */
    @Override
    public void reportPayResult(String... value) {
        try {

            HashMap<String, Object> map = new HashMap<>(4);
            map.put("sysOrderId", value[0]);//订单号
            map.put("code", value[1]);
            map.put("message", value[2]);//消息
            map.put("extra", value[3]);
            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("message = " + message);
            // The progress dialog still needs view.getContext(), so this call also requires an
            // attached view.
            httpApi.api_081(message).compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(r -> {}, e -> ((Throwable) e).printStackTrace());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value needs six entries: member id, amount, longitude, latitude, order type and the
     * addFeeFlag value, each sent as given.
     */
    @Override
    public void createOrder(String... value) {
        try{
            HashMap<String,Object> map = new HashMap<>();
            map.put("id",value[0]);
            map.put("amount",value[1]);
            map.put("longitude",value[2]);//	经度
            map.put("latitude",value[3]);//	纬度
            map.put("orderType",value[4]);
            map.put("addFeeFlag",value[5]);
            String message = ReqMessage.getInstance().message(map,context);
            AppLogger.log("message = "+message);
            Observable<BaseHttpResultBean<JiFuPayOrderBean>> observable = httpApi.api_074(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<JiFuPayOrderBean> baseHttpResultBean) {
                    if (view != null && "000".equals(baseHttpResultBean.getHEAD().getCODE())) {
                        // A successful JiFuPayOrderBean body goes to setRequestReturn; a response
                        // that reaches onNext with another code is dropped here.
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }

                // On failure the base observer's handling runs first, then the view is told
                // through requestFailBack if it is still attached. createOrder is the only method
                // here that reports failure to the view.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) view.requestFailBack();
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..." ))
                    .subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
