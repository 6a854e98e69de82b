/*
 * Loads the current account's quota: queryQuota ignores its args, builds the request from the
 * stored LOGON_TYPE and SP_CustomerId values, sends it through api_406, and passes a successful
 * body to the attached QuotaView.
 */
package app.account.api;

import android.content.Context;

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

import javax.inject.Inject;

import app.account.api.contract.user.QuotaContract;
import app.account.api.contract.user.QuotaView;
import io.reactivex.Observable;
import util.log.LogUtil;

/**
 * Presenter for the quota screen. The view must be attached before queryQuota runs, and it is
 * cleared by dropView, after which a late response is dropped.
 */
public class QuotaPresenter implements QuotaContract {
    @Inject
    public HttpApi api;
    @Inject
    public Context context;
    public QuotaView view;
    @Inject
    public QuotaPresenter() {
    }

    @Override
    public void takeView(QuotaView view) {
        this.view=view;
    }

    @Override
    public void dropView() {
        this.view=null;
    }

    @Override
    public void queryQuota(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            // accountType is read from LOGON_TYPE without a default and sent as the int itself.
            map.put("accountType",SPTool.getInt(AppUtil.getContext(),"LOGON_TYPE"));
            // The customer id is sent as a string with default 0, so a stored 57 becomes "57" and
            // an unset value becomes "0".
            map.put("customerId",SPTool.getInt(AppUtil.getContext(),"SP_CustomerId",0)+"");
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("---message = "+message);
            Observable<BaseHttpResultBean<UserQuotaQueryBean>> observable = api.api_406(message);
            BaseObserver<BaseHttpResultBean<UserQuotaQueryBean>> observer = new BaseObserver<BaseHttpResultBean<UserQuotaQueryBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<UserQuotaQueryBean> requestReturn) {
                    // Only a head code of "000" reaches the view; any other code makes this
                    // observer call nothing.
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            // Scheduler, result handling and progress display are applied in that order; the
            // progress step uses the view's context.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        }catch (Exception e){
            // A missing view fails earlier at view.getContext() with a NullPointerException that
            // lands here, so nothing is subscribed.
            e.printStackTrace();
        }
    }
}
