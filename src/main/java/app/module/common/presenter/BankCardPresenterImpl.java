/*
 * Queries, deletes and sets the default of the merchant's settlement cards over the shared
 * HttpApi, with one request per method. Each method builds a parameter map from its varargs plus
 * the customer id stored under SP_CustomerId and wraps it with ReqMessage. It then runs the same
 * chain: IO scheduling, result unwrapping by RxResultHelper, and a progress dialog on the view's
 * context. Results reach the view only between takeView and dropView. takeView must come before
 * any request, because the dialog and the observer are both built from view.getContext().
 */
package app.module.common.presenter;

import android.content.Context;

import base.presenter.user.contract.BankCardPresenter;
import base.presenter.user.contract.BankCardView;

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

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 结算卡（type 1）的查询、删除与设置默认
 */
public class BankCardPresenterImpl implements BankCardPresenter {

    /**
     * Set by takeView and cleared by dropView; each callback checks it for null because a response
     * can arrive after the screen has dropped it.
     */
    public BankCardView view;
    /**
     * Dagger fills this and the context field after the empty constructor has run, so neither can
     * be used inside that constructor.
     */
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public BankCardPresenterImpl() {
    }

    @Override
    public void takeView(BankCardView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void requestBankCards(String... strings) {
        HashMap<String, Object> map = new HashMap<>();
        // strings[0] is the account type; type is fixed at 1 here, while setDefaultCard takes it
        // from the caller.
        map.put("accountType", strings[0]);
        map.put("type", 1);
        // The stored customer id is sent as a string; if none was saved, the default 0 goes out as
        // "0".
        map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id
        httpApi.api_013(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<CommonSearchSettleCardBean>handleResult())
                .compose(SchedulersCompat.<CommonSearchSettleCardBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonSearchSettleCardBean> bean) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                });
    }

    @Override
    public void deleteBankCard(String... strings) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the list call, the callback below passes the whole result envelope to
        // setRequestDeleteCard, not only its body.
        map.put("accountType", strings[0]);
        map.put("bankCardId", strings[1]);// 卡ID
        map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id
        httpApi.api_015(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ResultActionBean>handleResult())
                .compose(SchedulersCompat.<ResultActionBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                        if (view != null) view.setRequestDeleteCard(bean);
                    }
                });
    }

    /**
     * strings: 登录类型, 卡类型, 卡ID, "cash" 时回 setRequestReviseCardCash，否则回 setRequestReviseCard
     */
    @Override
    public void setDefaultCard(final String... strings) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", strings[0]);
        // Here type comes from the caller as strings[1], whereas requestBankCards always sends 1.
        map.put("type", strings[1]);
        map.put("bankCardId", strings[2]);// 卡ID
        map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id
        httpApi.api_014(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ResultActionBean>handleResult())
                .compose(SchedulersCompat.<ResultActionBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                        // strings is final so the callback can still read strings[3] when the
                        // response arrives; only the exact value "cash" picks the cash callback,
                        // and any other value, including null, goes to setRequestReviseCard.
                        if ("cash".equals(strings[3])) {
                            if (view != null) view.setRequestReviseCardCash(bean);
                        } else {
                            if (view != null) view.setRequestReviseCard(bean);
                        }
                    }
                });
    }
}
