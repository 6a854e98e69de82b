/*
 * Fetches the banks available for binding, with their logos, and hands the result body to the
 * view. The request carries an empty parameter map wrapped by ReqMessage. It runs through the same
 * IO, result-unwrapping and progress-dialog chain as the bank-card presenter. It reports back only
 * while takeView has set a view that dropView has not cleared.
 */
package app.module.common.presenter;

import android.content.Context;

import com.app.common.contract.BankCardSourcePresenter;
import com.app.common.contract.BankCardSourceView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.BankNameLogoBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 可绑定的银行列表（带logo）
 */
public class BankCardSourcePresenterImpl implements BankCardSourcePresenter {

    public BankCardSourceView view;
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public BankCardSourcePresenterImpl() {
    }

    @Override
    public void takeView(BankCardSourceView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void requestBankList() {
        // No parameters are needed, so an empty map is wrapped; view.getContext() is read while
        // the chain is built, so takeView must have run first.
        httpApi.api_010(ReqMessage.getInstance().message(new HashMap<String, Object>(), context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BankNameLogoBean>handleResult())
                .compose(SchedulersCompat.<BankNameLogoBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<BankNameLogoBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<BankNameLogoBean> bean) {
                        // The view is checked again because dropView may have cleared it while the
                        // request was in flight.
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                });
    }
}
