/*
 * Requests VIP information for the id passed as the first argument and hands the response body to
 * an attached MyVipView. requestVipInfo puts that id into a map, turns it into a message with
 * ReqMessage and the injected context, and calls httpApi.api_044. The result goes through the IO,
 * result-handling and progress transformers before a BaseObserver forwards bodies whose HEAD code
 * is "000". Exceptions while building or subscribing, such as a missing argument or view, are
 * caught and printed.
 */
package app.customer.presenter;

import android.content.Context;

import app.contract.account.MyVipView;
import app.contract.account.SecurityContract;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.MyVipBean;

import java.util.HashMap;

import javax.inject.Inject;

public class VipPresenter implements SecurityContract {

    /**
     * Read without a null check when requestVipInfo starts; call takeView before any request.
     */
    public MyVipView view;
    /**
     * Assigned by injection after the empty constructor, like the context below.
     */
    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    @Inject
    public VipPresenter() {
    }

    @Override
    public void takeView(MyVipView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void requestVipInfo(String... informations) {

        try {
            HashMap<String, Object> param = new HashMap<>();
            // The id is sent as the raw string at index 0; an empty argument list throws
            // ArrayIndexOutOfBoundsException, which the catch prints.
            param.put("id", informations[0]);
            String message = ReqMessage.getInstance().message(param, this.context);
            timber.log.Timber.d("message = " + message);
            io.reactivex.Observable<BaseHttpResultBean<MyVipBean>> responseObservable = httpApi.api_044(message);
            // Built with the view's context, so a missing view stops the call here, before
            // anything is subscribed.
            BaseObserver baseObserver = new BaseObserver<BaseHttpResultBean<MyVipBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MyVipBean> responseBean) {
                    // Checked again because dropView may run before the response arrives; other
                    // HEAD codes give the view no callback.
                    if (view != null && responseBean.getHEAD().getCODE().equals("000")) {
                        VipPresenter.this.view.setRequestReturn(responseBean.getBODY());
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
