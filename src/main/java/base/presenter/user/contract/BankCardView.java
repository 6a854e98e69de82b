/*
 * Callbacks that BankCardPresenterImpl reports to.
 */
package base.presenter.user.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;

/**
 * 银行卡管理的视图：列表走 setRequestReturn，删除与设置默认各有回调
 */
public interface BankCardView extends BaseView<Object, Object> {

    @Override
    Activity getContext();

    /**
     * Receives the whole result envelope rather than only its body.
     */
    void setRequestDeleteCard(BaseHttpResultBean baseHttpResultBean);

    void setRequestReviseCard(BaseHttpResultBean baseHttpResultBean);

    /**
     * Called instead of setRequestReviseCard when setDefaultCard's fourth argument is "cash".
     */
    void setRequestReviseCardCash(BaseHttpResultBean baseHttpResultBean);
}
