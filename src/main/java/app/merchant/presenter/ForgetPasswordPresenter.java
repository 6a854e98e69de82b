/*
 * Handles the forgotten-password screen with two requests. getPhoneCode asks for a verification
 * code for a mobile number, and resetPassword submits the new password together with that code.
 * Both build a parameter map, turn it into a request message with the injected context and send it
 * through the injected HttpApi. On a "000" reply, the code result goes to setCodeReturn and the
 * reset result goes to setRequestReturn. takeView must run before either call, because both read
 * view.getContext() while building the request.
 */
package app.merchant.presenter;

import android.content.Context;

import app.merchant.contract.ForgetPasswordPresenterImp;
import app.merchant.contract.ForgetPasswordView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonForgetPwdBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import util.log.AppLogger;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Resets a forgotten password and requests the SMS verification code for it.
 */

public class ForgetPasswordPresenter implements ForgetPasswordPresenterImp {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public ForgetPasswordView view;

    @Inject
    public ForgetPasswordPresenter() {

    }

    @Override
    public void takeView(ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * params must hold, in this order, account type, mobile, new password, confirmation and code.
     * With fewer than five entries the method throws before sending, and the catch prints the
     * trace.
     */
    @Override
    public void resetPassword(String... params) {


        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("accountType", params[0]);
            hashMap.put("mobile", params[1]);
            hashMap.put("nPassword", params[2]);
            hashMap.put("cnPassword", params[3]);
            hashMap.put("code", params[4]);
            // getPhoneCode sends the same fixed type value 5, so the code request and the reset
            // carry the same type.
            hashMap.put("type", 5);
            String message = ReqMessage.getInstance().message(hashMap, context);

            Observable<BaseHttpResultBean<CommonForgetPwdBean>> login = httpApi.api_003(message);
            BaseObserver<BaseHttpResultBean<CommonForgetPwdBean>> loginBaseObserver = new BaseObserver<BaseHttpResultBean<CommonForgetPwdBean>>(view.getContext()) {


                @Override
                public void onNext(BaseHttpResultBean<CommonForgetPwdBean> bean) {


                    // Comparing from the literal side treats a null head code as a failure instead
                    // of throwing.
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {
                        view.setRequestReturn(bean.getBODY());
                    }

                }


            };

            // The observer and progress dialog take view.getContext() now, so a view dropped later
            // is not reached through them, and onNext checks the field first.
            login.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(loginBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPhoneCode(String... params) {

        // params[0] is the mobile number and any later entries are ignored. An empty params array
        // throws here and the catch swallows it, so no code is requested.
        try {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("mobile", params[0]);
            hashMap.put("type", 5);
            String message = ReqMessage.getInstance().message(hashMap, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<CommonPhoneCodeBean>> phoneCodeObservable = httpApi.api_002(message);
            BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>> phoneCodeBaseObserver = new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {


                @Override
                public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> bean) {

                    // Only a "000" reply reaches setCodeReturn, and only while a view is still
                    // attached.
                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
                        view.setCodeReturn(bean.getBODY());
                    }
                }

            };
            phoneCodeObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(phoneCodeBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
