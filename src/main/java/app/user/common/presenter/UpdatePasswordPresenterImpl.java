/*
 * Sends a password change through api_018 and passes the result body to the view. updatePassword
 * maps five ordered parameters to the request fields. It then uses the same IO, unwrapping and
 * progress-dialog chain as the other presenters. takeView must come first, because that chain
 * reads view.getContext().
 */
package app.user.common.presenter;

import android.content.Context;

import app.user.common.contract.UpdatePasswordPresenter;
import app.user.common.contract.UpdatePasswordView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 修改密码 api_018
 */
public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public UpdatePasswordView view;

    @Inject
    public UpdatePasswordPresenterImpl() {
    }

    @Override
    public void takeView(UpdatePasswordView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void updatePassword(String... params) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("accountType", params[0]);
        hashMap.put("oPassword", params[1]);
        hashMap.put("nPassword", params[2]);
        hashMap.put("cnPassword", params[3]);
        // Unlike the bank-card presenter, the customer id comes from the caller as params[4]
        // rather than from SPTool.
        hashMap.put("customerId", params[4]);
        httpApi.api_018(ReqMessage.getInstance().message(hashMap, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ResultActionBean>handleResult())
                .compose(SchedulersCompat.<ResultActionBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                        // The null check covers a dropView that happens while the request is still
                        // running.
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                });
    }
}
