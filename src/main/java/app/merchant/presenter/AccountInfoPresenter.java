/*
 * Sends a logout request for the given account type and passes a successful reply to the attached
 * view. takeView stores the view. logout uses that view for the observer's context and the
 * progress display, and it also receives the reply body. dropView clears the view, so a reply that
 * arrives afterwards is not delivered. logout builds a one-entry map, turns it into a request
 * message with the injected context and sends it through the injected HttpApi.
 */
package app.merchant.presenter;

import android.content.Context;

import app.merchant.contract.AccountInfoView;
import app.merchant.contract.MineSettingPresenter;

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
 * Logs out the account of an account type and passes the result to the view.
 */
public class AccountInfoPresenter implements MineSettingPresenter {

    /**
     * Set by takeView. logout dereferences it, so it must be attached first.
     */
    public AccountInfoView view;
    /**
     * Both injected fields are assigned after the constructor returns, so neither can be read
     * inside the constructor.
     */
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public AccountInfoPresenter() {

    }

    @Override
    public void takeView(AccountInfoView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }


    @Override
    public void logout(String... params) {
        // params[0] is the account type. With no arguments the index throws, the catch below
        // prints the trace and no request is sent.
        try {

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("accountType", params[0]);
            String message = ReqMessage.getInstance().message(hashMap, context);
            AppLogger.log("message = " + message);

            Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_012(message);
            BaseObserver<BaseHttpResultBean<ResultActionBean>> baseObserver = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<ResultActionBean> bean) {

                    // The view is checked again because dropView may have run while the request
                    // was out. Only a head code of "000" reaches the view; any other code is
                    // ignored here.
                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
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
