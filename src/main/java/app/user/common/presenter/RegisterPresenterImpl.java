/*
 * Sends the registration flow's two requests: an sms code through api_002 and a registration
 * through api_004. register and registerWithInvite differ only in the fields they put in the map;
 * both hand it to request, which runs the shared IO, unwrapping and progress-dialog chain. Results
 * reach the view through setCodeReturn and setRequestReturn. The view is only ever assigned, by
 * takeView, and the callbacks use it directly.
 */
package app.user.common.presenter;

import android.content.Context;

import app.user.common.contract.RegisterPresenter;
import app.user.common.contract.RegisterView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 注册：短信验证码 api_002，注册 api_004
 */
public class RegisterPresenterImpl implements RegisterPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public RegisterView view;

    @Inject
    public RegisterPresenterImpl() {
    }

    @Override
    public void takeView(RegisterView view) {
        this.view = view;
    }

    @Override
    public void requestPhoneCode(String... params) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("mobile", params[0]);
        hashMap.put("accountType", params[1]);
        httpApi.api_002(ReqMessage.getInstance().message(hashMap, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<CommonPhoneCodeBean>handleResult())
                .compose(SchedulersCompat.<CommonPhoneCodeBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> bean) {
                        // Only the body, a CommonPhoneCodeBean, is passed on; the envelope is
                        // dropped.
                        view.setCodeReturn(bean.getBODY());
                    }
                });
    }

    @Override
    public void register(String... params) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("mobile", params[0]);
        hashMap.put("code", params[1]);
        hashMap.put("password", params[2]);
        // register sends a confirm password as cPassword; registerWithInvite sends no confirm
        // field but adds inviteCode, and accountType moves from index 4 to index 3.
        hashMap.put("cPassword", params[3]);
        hashMap.put("accountType", params[4]);
        request(hashMap);
    }

    @Override
    public void registerWithInvite(String... params) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("mobile", params[0]);
        hashMap.put("code", params[1]);
        hashMap.put("password", params[2]);
        hashMap.put("accountType", params[3]);
        hashMap.put("inviteCode", params[4]);
        request(hashMap);
    }

    /**
     * Shared by both registration variants: it wraps whatever map it is given and posts it to
     * api_004, so a new field only has to be put in the map before this call.
     */
    public void request(HashMap<String, Object> hashMap) {
        httpApi.api_004(ReqMessage.getInstance().message(hashMap, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ResultActionBean>handleResult())
                .compose(SchedulersCompat.<ResultActionBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                        view.setRequestReturn(bean.getBODY());
                    }
                });
    }
}
