/*
 * Loads VIP data for one id: queryVip sends args[0] through api_044 and hands a successful
 * response body to the attached VipView.
 */
package app.account.api;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.MyVipBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.account.api.contract.user.VipContract;
import app.account.api.contract.user.VipView;
import io.reactivex.Observable;
import util.log.LogUtil;

/**
 * Presenter for the VIP screen. The view must be attached with takeView before queryVip runs,
 * because the request reads view.getContext(). After dropView, a response that arrives late would
 * find no view and be dropped.
 */
public class VipPresenter implements VipContract {
    @Inject
    public HttpApi api;
    @Inject
    public Context context;
    public VipView view;
    @Inject
    public VipPresenter() {
    }
    @Override
    public void takeView(VipView view) {
        this.view=view;
    }

    @Override
    public void dropView() {
        this.view=null;
    }

    @Override
    public void queryVip(String... args) {
        try {
            HashMap<String,Object> map=new HashMap<>();
            // The id is sent exactly as given; calling queryVip with no args throws
            // ArrayIndexOutOfBoundsException, which the catch below handles, and nothing is sent.
            map.put("id",args[0]);
            String message = ReqMessage.getInstance().message(map, context);
            LogUtil.debug("message = "+message);
            Observable<BaseHttpResultBean<MyVipBean>> observable = api.api_044(message);
            BaseObserver<BaseHttpResultBean<MyVipBean>> observer = new BaseObserver<BaseHttpResultBean<MyVipBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MyVipBean> requestReturn) {
                    // Only a head code of "000" reaches setRequestReturn; any other code makes
                    // this observer call nothing.
                    if (view != null && requestReturn.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(requestReturn.getBODY());
                    }
                }
            };
            // Scheduler, result handling and progress display are applied in that order before the
            // observer is attached.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
