/*
 * Sends a VIP purchase for an AgentView: buyVip builds a map of amount, order id, member id and
 * rate, sends it to api_017 and hands the response body to the view. The view is set by takeView
 * and cleared by dropView; HttpApi and Context come from injection.
 */
package app.customer.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;

import app.contract.account.AgentContract;
import app.contract.account.AgentView;

import io.reactivex.Observable;
import util.log.AppLogger;

import java.util.HashMap;

import javax.inject.Inject;

public class PaymentPresenter implements AgentContract {
    @Inject public HttpApi httpApi;
    @Inject public Context context;
    public AgentView view;
    @Inject public PaymentPresenter() {
    }

    @Override
    public void takeView(AgentView view) {
        this.view = view;
    }

    /**
     * value needs four entries in that order. Fewer entries throw and are caught, and so does a
     * missing view, so nothing is sent.
     */
    @Override
    public void buyVip(String... value) {
        try{
            HashMap<String,Object> map = new HashMap<>();
            map.put("amount",value[0]);//	支付金额
            map.put("orderId",value[1]);//	订单号
            map.put("id",value[2]);
            map.put("txnRate",value[3]);

            String message = ReqMessage.getInstance().message(map,context);
            AppLogger.log("message = "+message);
            Observable<BaseHttpResultBean> observable = httpApi.api_017(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean baseHttpResultBean) {
                    // Unlike the other presenters, the body is passed on without checking the HEAD
                    // code, so any response reaching onNext goes to the view.
                    if (view != null) view.setRequestReturn(baseHttpResultBean.getBODY());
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

    @Override
    public void dropView() {
        view = null;
    }

}
