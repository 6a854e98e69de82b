package app.contract.settle;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Settlement presenter; every call takes positional strings.
 */
public interface SettleContract2 extends BasePresenter<SettleView> {

    /**
     * 结算列表
     */
    void requestSettleList(String... strings);

    /**
     * 结算明细
     */
    void requestSettleDetail(String... strings);

    /**
     * 申请结算
     */
    void requestSettleSubmit(String... strings);

    /**
     * 结算状态
     */
    void requestSettleStatus(String... strings);

    /**
     * 取消结算
     */
    void requestSettleCancel(String... strings);
}
