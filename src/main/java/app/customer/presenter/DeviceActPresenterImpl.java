/*
 * Activates a device by its sequence number, saves the outcome to shared preferences, then passes
 * the response body to the attached DeviceActView. The customer id is read from preferences,
 * ReqMessage turns the map into a request string, and the string is sent through HttpApi with IO
 * scheduling, result handling and a progress display. takeView must be called first, because
 * building the request uses view.getContext().
 */
package app.customer.presenter;

import android.content.Context;

import app.contract.account.DeviceActContract;
import app.contract.account.DeviceActView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

import timber.log.Timber;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class DeviceActPresenterImpl implements DeviceActContract {

    public DeviceActView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public DeviceActPresenterImpl() {

    }

    @Override
    public void requestDeviceAct(String... strings) {

        try {
            HashMap<String, Object> lastData = new HashMap<>();
            // strings[0] is the device sequence. With no arguments, the catch below swallows the
            // exception and nothing is sent.
            lastData.put("sequence", strings[0]);

            lastData.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId") + "");//商户id

            String message = ReqMessage.getInstance().message(lastData, context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<UserDeviceActBean>> observable = httpApi.api_404(message);

            BaseObserver<BaseHttpResultBean<UserDeviceActBean>> subscribe = new BaseObserver<BaseHttpResultBean<UserDeviceActBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<UserDeviceActBean> beanBaseHttpResultBean) {

                    // Preferences are written only when the head code is "000". Any other code
                    // leaves both the stored state and the view untouched.
                    if (beanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        // A deposit amount of 0 stores 10 under SP_DEVICE_IS_ACT, and any other
                        // amount stores 1. For example, a deposit of 0 gives 10 and a deposit of
                        // 99 gives 1.
                        if (beanBaseHttpResultBean.getBODY().getDepositAmount()==0) {
                            SPTool.put(context, "SP_DEVICE_IS_ACT", 10);//设备是否被激活

                        }else {
                            SPTool.put(context, "SP_DEVICE_IS_ACT", 1);//设备是否被激活

                        }
                        // These writes happen before the view check, so binding status, deposit
                        // amount and the VIP flag are saved even if the screen has already
                        // detached.
                        SPTool.put(context, "SP_BIND_DEVICE_STATUS", 1);//机器是否绑定
                        SPTool.put(context, "SP_DEVICE_ACT_AMOUNT", beanBaseHttpResultBean.getBODY().getDepositAmount());
                        SPTool.put(context, "SP_IS_BY_VIP", beanBaseHttpResultBean.getBODY().isBuyVip());
                        if (view != null) view.setRequestReturn(beanBaseHttpResultBean.getBODY());

                    }

                }
            };
            // Subscribing attaches the observer above after the IO, result-handling and progress
            // transformers have been applied in this order.
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<UserDeviceActBean>handleResult())
                    .compose(SchedulersCompat.<UserDeviceActBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(subscribe);
        } catch (Exception e) {
            // Any exception raised while building the request is only printed. The view is not
            // told.
            e.printStackTrace();
        }

    }

    @Override
    public void takeView(DeviceActView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
