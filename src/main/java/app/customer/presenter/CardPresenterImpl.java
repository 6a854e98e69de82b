/*
 * Fetches the merchant's bound bank cards and deletes one, reporting the results to the attached
 * CardView. Each call builds a parameter map, adds the customer id stored in shared preferences,
 * and turns the map into a request string with ReqMessage. It then subscribes to the matching
 * HttpApi observable through IO scheduling, result handling and a progress display. takeView must
 * run before any request, because both requests read view.getContext() while building the
 * observer; without a view the call ends in the catch and sends nothing.
 */
package app.customer.presenter;

import android.content.Context;

import app.contract.account.CardContract;
import app.contract.account.CardView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.publicbean.ResultActionBean;

import timber.log.Timber;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class CardPresenterImpl implements CardContract {

    /**
     * takeView sets this field and dropView clears it, so onNext checks it for null: a response
     * can arrive after the screen has detached.
     */
    public CardView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public CardPresenterImpl() {

    }

    @Override
    public void takeView(CardView view) {
        this.view = view;
    }

    @Override
    public void requestCards(String... strings) {

        try {
            // strings[0] is the account type. An empty array throws
            // ArrayIndexOutOfBoundsException, which the catch below swallows, so no request is
            // sent.
            HashMap<String, Object> lastData = new HashMap<>();
            lastData.put("accountType", strings[0]);
            lastData.put("type", 2);
            // The customer id falls back to 0 when it is not stored, and it is sent as text; for
            // example, an id of 1234 becomes "1234".
            lastData.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id

            String message = ReqMessage.getInstance().message(lastData, context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> observable = httpApi.api_013(message);

            BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>> subscribe = new BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<CommonSearchSettleCardBean> beanBaseHttpResultBean) {

                    // The body is forwarded only when the head code is "000". Any other code
                    // reaches no view callback from this method.
                    if (view != null && beanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(beanBaseHttpResultBean.getBODY());

                    }

                }
            };
            // The three transformers are applied in this order, and subscribing attaches the
            // observer built above, which is the point where results begin to reach onNext.
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<CommonSearchSettleCardBean>handleResult())
                    .compose(SchedulersCompat.<CommonSearchSettleCardBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(subscribe);
        } catch (Exception e) {
            // Failures while building the request, such as a missing argument or a null view, are
            // only printed, and the view gets no callback.
            e.printStackTrace();
        }

    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void deleteCard(String... strings) {

        try {
            HashMap<String, Object> lastData = new HashMap<>();
            // deleteCard expects strings[0] to be the account type and strings[1] the card id.
            // With fewer than two arguments the call ends in the catch below.
            lastData.put("accountType", strings[0]);
            lastData.put("bankCardId", strings[1]);// 卡ID
            lastData.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id

            String message = ReqMessage.getInstance().message(lastData, context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_015(message);

            BaseObserver<BaseHttpResultBean<ResultActionBean>> subscribe = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {

                @Override
                public void onNext(BaseHttpResultBean<ResultActionBean> beanBaseHttpResultBean) {

                    if (view != null && beanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        // Unlike requestCards, this passes the whole wrapper, head included,
                        // rather than just the body.
                        view.setRequestDeleteCard(beanBaseHttpResultBean);

                    }

                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<ResultActionBean>handleResult())
                    .compose(SchedulersCompat.<ResultActionBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(subscribe);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
