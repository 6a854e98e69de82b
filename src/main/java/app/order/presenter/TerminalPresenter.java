/*
 * Fetches the terminal list for the current account and passes it to a CardSearchView.
 * requestTerminals ignores its arguments and reads the account type and customer id from SPTool
 * through the application context. It then calls api_009 and forwards the body to the view on a
 * "000" reply. takeView must come before the request, since the observer and progress dialog use
 * view.getContext().
 */
package app.order.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import io.reactivex.Observable;
import util.log.AppLogger;
import app.contract.card.CardSearchContract;
import app.contract.card.CardSearchView;

import java.util.HashMap;

import javax.inject.Inject;

public class TerminalPresenter implements CardSearchContract {

    @Inject
    public HttpApi api;

    public CardSearchView view;

    @Inject
    public Context context;

    @Inject
    public TerminalPresenter() {
    }

    @Override
    public void takeView(CardSearchView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }


    /**
     * The varargs are never read; both parameters come from stored values instead.
     */
    @Override
    public void requestTerminals(String... str) {
        try {
            HashMap<String, Object> parms = new HashMap<>();

            // Put as an Integer, while the id below is converted to a String, so the two
            // parameters reach the message in different types.
            parms.put("accountType", SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE"));
            // Falls back to 0 when no customer id is stored, sending "0" as the id.
            parms.put("id", String.valueOf(SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0)));

            String message = ReqMessage.getInstance().message(parms, context);

            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<MyTerminalBean>> observable = api.api_009(message);
            BaseObserver<BaseHttpResultBean<MyTerminalBean>> observer = new BaseObserver<BaseHttpResultBean<MyTerminalBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<MyTerminalBean> bean) {
                    if (view != null && "000".equals(bean.getHEAD().getCODE())) {
                        view.setRequestReturn(bean.getBODY());

                    }
                }

                // Only delegates to the base handler; unlike createOrder, the view is not told the
                // request failed.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };

            // Same transformer order as the other presenters: IO_TRANSFORMER, then handleResult,
            // then the progress dialog.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
