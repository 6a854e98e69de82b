/*
 * Presenter of the add-settlement-card screen. Each method packs its string arguments into a map
 * and wraps it through ReqMessage with the injected context. It runs the call through the IO
 * transformer and unwraps the result with RxResultHelper. The BODY then goes to the attached view,
 * and delivery is skipped once dropView has cleared it.
 */
package app.module.common.presenter;

import android.content.Context;

import com.app.common.contract.BankCardAddService;
import com.app.common.contract.BankCardAddView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 添加结算卡：卡号所属银行、短信验证码、绑卡
 */
public class BankCardAddPresenterImpl implements BankCardAddService {

    /**
     * Set by takeView and cleared by dropView. The callbacks check it, but each request reads
     * view.getContext() when it starts, so a view must be attached before any call.
     */
    public BankCardAddView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public BankCardAddPresenterImpl() {
    }

    @Override
    public void takeView(BankCardAddView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void validateBankCard(String... strings) {
        // strings[0] is the card number and strings[1] the type; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", strings[0]);// 银行卡号
        map.put("type", strings[1]);
        // Unlike the other two requests, the card lookup shows no progress dialog.
        httpApi.api_011(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ValidateBankCardBean>handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<ValidateBankCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ValidateBankCardBean> bean) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                });
    }

    @Override
    public void sendPhoneCode(String... strings) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", strings[0]);
        // strings[0] is the mobile number and strings[1] the account type; the result goes to
        // setCodeReturn, not setRequestReturn.
        map.put("accountType", strings[1]);
        // The progress transformer is applied after handleResult and uses the view's context for
        // its dialog.
        httpApi.api_002(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<CommonPhoneCodeBean>handleResult())
                .compose(SchedulersCompat.<CommonPhoneCodeBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> bean) {
                        if (view != null) view.setCodeReturn(bean.getBODY());
                    }
                });
    }

    @Override
    public void bindBankCard(String... strings) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", strings[0]);
        // type is always the integer 1, while every other value comes from the nine string
        // arguments in the order below.
        map.put("type", 1);
        map.put("accountName", strings[1]);// 开户名
        map.put("account", strings[2]);// 银行卡号
        map.put("bankMobile", strings[3]);// 预留手机号
        map.put("code", strings[4]);// 短信验证码
        map.put("paybankNo", strings[5]);// 支行行号
        map.put("bankName", strings[6]);
        map.put("bankLogUrl", strings[7]);
        map.put("bankbranchName", strings[8]);
        // The customer id is read from shared preferences through AppUtil's context, not the
        // injected one; with no stored id it sends "0".
        map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0) + "");//商户id
        httpApi.api_016(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BindingBankCardBean>handleResult())
                .compose(SchedulersCompat.<BindingBankCardBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<BindingBankCardBean> bean) {
                        // Both validateBankCard and bindBankCard report here, so setRequestReturn
                        // receives either a ValidateBankCardBean or a BindingBankCardBean.
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                });
    }
}
