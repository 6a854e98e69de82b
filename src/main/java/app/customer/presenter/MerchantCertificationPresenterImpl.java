/*
 * Requests a merchant's certification result and passes the response body, or any error, to an
 * attached TransactionView. takeView must be called first, because the observer and the progress
 * dialog are both built from the view's context when the request starts. The parameters go into a
 * map that ReqMessage turns into the request message. The call then runs through the IO,
 * result-handling and progress transformers before the observer receives it.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.contract.account.TransactionContract;
import app.contract.account.TransactionView;
import io.reactivex.Observable;
import timber.log.Timber;

public class MerchantCertificationPresenterImpl implements TransactionContract {


    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    /**
     * Null before takeView and after dropView; onNext and onError check it again because the reply
     * can outlive the view.
     */
    public TransactionView view;

    @Inject
    public MerchantCertificationPresenterImpl() {}

    @Override
    public void takeView(TransactionView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * Expects agrs[0] as customerId; calls api_412.
     */
    @Override
    public void requestCertificationResult(String... agrs) {
        // Any exception while building or subscribing, such as an empty agrs or no attached view,
        // is caught below, and the request is simply not made.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId",agrs[0]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<MerchantCertificationSuccesBean>> api_412 = httpApi.api_412(message);
            BaseObserver<BaseHttpResultBean<MerchantCertificationSuccesBean>> observer = new BaseObserver<BaseHttpResultBean<MerchantCertificationSuccesBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationSuccesBean> bean) {
                    // The body reaches the view only when the head code is "000"; replies with any
                    // other code are dropped without calling the view.
                    if (view != null && bean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(bean.getBODY());
                    }
                }
                // Runs the base handling first, then hands the same error to the view, when it is
                // still attached.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            api_412.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
