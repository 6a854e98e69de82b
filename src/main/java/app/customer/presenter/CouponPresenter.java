/*
 * Fetches a member's discount coupons: requestCoupons wraps the given id into a request message,
 * calls api_020 and passes the UserDiscountCouponBean body to the attached CouponView when the
 * response code is "000". The view comes from takeView and is cleared by dropView; the injected
 * HttpApi and Context are used for the call and for building the message.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

import app.contract.account.CouponView;
import app.contract.account.SettleContract;

import io.reactivex.Observable;
import util.log.AppLogger;

import java.util.HashMap;

import javax.inject.Inject;

public class CouponPresenter implements SettleContract {
    @Inject public HttpApi httpApi;
    @Inject public Context context;
    public CouponView view;
    @Inject public CouponPresenter() {
    }

    @Override
    public void takeView(CouponView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * value[0] is sent unchanged as id, as a string. An empty array throws and is caught, so
     * nothing is sent. The same happens with no attached view, because view.getContext() is read
     * before subscribing.
     */
    @Override
    public void requestCoupons(String... value) {
        try{
            HashMap<String,Object> map = new HashMap<>();
            map.put("id",value[0]);//会员id
            String message = ReqMessage.getInstance().message(map,context);
            AppLogger.log("message = "+message);
            Observable<BaseHttpResultBean<UserDiscountCouponBean>> observable = httpApi.api_020(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<UserDiscountCouponBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<UserDiscountCouponBean> baseHttpResultBean) {
                        if (view != null && baseHttpResultBean.getHEAD().getCODE().equals("000")){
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
}
