/*
 * Presenter for bank-card screens: each of its three request methods builds a parameter map, turns
 * it into a request string with ReqMessage, calls one HttpApi endpoint and hands the response body
 * to the attached CodeView. HttpApi and Context are injected, while the view is set by takeView
 * and cleared by dropView, so takeView must run before any request. Every request subscribes
 * through the same transformer chain, ending with a progress dialog on the view's context. Any
 * exception thrown while building or subscribing is caught and only printed.
 */
package app.customer.presenter;

import android.content.Context;
import android.util.Log;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import app.contract.account.AccountModule2;
import app.contract.account.CodeView;

import io.reactivex.Observable;
import util.log.AppLogger;

import java.util.HashMap;

import javax.inject.Inject;

public class BankCardPresenter implements AccountModule2 {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    /**
     * Null until takeView and again after dropView. The callbacks check it, but the request
     * methods read view.getContext() directly, so with no view they throw into their catch and
     * send nothing.
     */
    public CodeView view;

    @Inject
    public BankCardPresenter() {
    }

    @Override
    public void takeView(CodeView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * value[0] selects the account type: exactly "1" gives accountType 1, anything else gives 2,
     * and type is 2 either way. An empty array or a null first entry throws and is caught, so no
     * request goes out.
     */
    @Override
    public void requestCards(String... value) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            if (value[0].equals("1")) {
                map.put("accountType", 1);
                map.put("type", 2);
            } else {
                map.put("accountType", 2);
                map.put("type", 2);
            }
            // The stored customer id is sent as a string, with 0 when none is stored; a stored 57
            // becomes "57".
            map.put("id", "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0));
            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("---message = " + message);
            Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> observable = httpApi.api_013(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CommonSearchSettleCardBean> baseHttpResultBean) {
                    // Only a HEAD CODE of "000" reaches the view; the null check covers a view
                    // dropped before the response arrives.
                    if (view != null && baseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }
            };
            // Transformers apply in this order: IO scheduling, result handling, then the progress
            // dialog shown while the request runs.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the card holder's details with type 4 to api_105 and passes a successful
     * CommonPhoneCodeBean body to view.setCodeReturn.
     */
    @Override
    public void requestCardCode(String bankMobile, String idCard, String accountName, String account) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Unlike the other two methods, id is read through the injected context with no
            // default given, and is put as an int rather than a string.
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));// int	会员id	Params
            map.put("bankMobile", bankMobile);// String	手机号	Params
            map.put("accountName", accountName);
            map.put("idCard", idCard);
            map.put("account", account);// String	银行卡号	Params
            map.put("type", 4);

            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("message = " + message);
            Observable<BaseHttpResultBean<CommonPhoneCodeBean>> observable = httpApi.api_105(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> baseHttpResultBean) {
                    if (view != null && baseHttpResultBean.getHEAD().getCODE().equals("000")) {

                        view.setCodeReturn(baseHttpResultBean.getBODY());
                    }
                }


            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value needs five entries: [0] the account-type selector (same rule as requestCards), [1]
     * account name, [2] account number, [3] reserved phone, [4] ID card number. Fewer entries
     * throw and are caught before any request.
     */
    @Override
    public void bindCreditCard(String... value) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            if (value[0].equals("1")) {
                map.put("accountType", 1);// int	账户类型	Params
            } else {
                map.put("accountType", 2);// int	账户类型	Params
            }
            // type is the string "2" here, while requestCards sends the integer 2.
            map.put("type", "2");
            map.put("accountName", value[1]);// String	开户名	Params
            map.put("account", value[2]);// String	银行账号	Params

            map.put("bankMobile", value[3]);// String	银行预留手机号码	Params
            map.put("idCard", value[4]);// String	身份证号码	Params
            // codeType carries 4, the same value requestCardCode sends as type.
            map.put("codeType", 4);// int	短信类型	Params
            // Logs only the literal text idCard, not the number.
            Log.e("YD", "idCard");
            map.put("id", "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0));// 会员id	Params
            String message = ReqMessage.getInstance().message(map, context);
            AppLogger.log("---message = " + message);
            Observable<BaseHttpResultBean<BindingBankCardBean>> observable = httpApi.api_408(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> baseHttpResultBean) {
                    if (view != null && baseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        // The bind result goes to the same setRequestReturn callback as
                        // requestCards, so the view tells them apart by the body's type.
                        view.setRequestReturn(baseHttpResultBean.getBODY());
                    }
                }


            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
