/*
 * Fetches the current user's quota for a QuotaQueryView. requestQuota builds a request from two
 * stored values, the login type and the customer id, turns it into a message with ReqMessage, and
 * calls httpApi.api_406. A BaseObserver hands the body of a response whose HEAD code is "000" to
 * the attached view. takeView attaches the view and dropView clears it, and failures while
 * building or subscribing are caught and printed.
 */
package app.customer.presenter;

import android.content.Context;

import app.contract.account.AddressContract;
import app.contract.account.QuotaQueryView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.UserQuotaQueryBean;

import java.util.HashMap;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * 我的额度
 */
public class UserQuotaPresenter implements AddressContract {

    /**
     * Assigned by injection after the empty constructor runs; requestQuota needs it to create the
     * request.
     */
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    /**
     * Attached through takeView; requestQuota reads its context before subscribing, so a dropped
     * view ends in the catch.
     */
    public QuotaQueryView view;

    @Inject
    public UserQuotaPresenter() {

    }


    @Override
    public void takeView(QuotaQueryView view) {
        this.view = view;
    }


    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void requestQuota(String... informations) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            // accountType is the stored LOGON_TYPE, read through AppUtil's context rather than the
            // injected one.
            param.put("accountType", SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE"));
            // customerId is the stored id as a string with default 0, e.g. no stored id gives "0".
            param.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");
            String message = ReqMessage.getInstance().message(param, this.context);
            Timber.d("---message = " + message);
            io.reactivex.Observable<BaseHttpResultBean<UserQuotaQueryBean>> responseObservable = httpApi.api_406(message);
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<UserQuotaQueryBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<UserQuotaQueryBean> responseBean) {
                    // Checked again because dropView may run between subscribing and the response
                    // arriving; the body is passed only for HEAD code "000".
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        UserQuotaPresenter.this.view.setRequestReturn(responseBean.getBODY());
                    }
                }
            };
            responseObservable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
