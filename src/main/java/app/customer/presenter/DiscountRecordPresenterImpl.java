/*
 * Requests a discount record from the server and hands the response body to an attached
 * DiscountRecordView. takeView attaches the view and dropView detaches it; requestRecord must run
 * while a view is attached, because the observer and the progress dialog are both built from the
 * view's context. The parameters go into a map, ReqMessage turns that map into the request
 * message, and api_021 runs through the shared IO, result-handling and progress transformers
 * before the observer receives the reply.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.contract.account.DiscountRecordView;
import app.contract.account.RecordContract;
import io.reactivex.Observable;

public class DiscountRecordPresenterImpl implements RecordContract {


    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    /**
     * Null until takeView and again after dropView; the observer checks it again because the reply
     * can arrive after the view is detached.
     */
    public DiscountRecordView view;

    @Inject
    public DiscountRecordPresenterImpl() {}

    @Override
    public void takeView(DiscountRecordView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void requestRecord(String... agrs) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id",agrs[0]);
            map.put("M",agrs[1]);
            map.put("N",agrs[2]);
            String message = ReqMessage.getInstance().message(map, context);
            timber.log.Timber.d("message = " + message);

            Observable<BaseHttpResultBean<UserDiscountRecordBean>> api_021 = httpApi.api_021(message);
            BaseObserver<BaseHttpResultBean<UserDiscountRecordBean>> observer = new BaseObserver<BaseHttpResultBean<UserDiscountRecordBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<UserDiscountRecordBean> bean) {
                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            api_021.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
