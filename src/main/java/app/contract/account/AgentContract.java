package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for the VIP purchase.
 */
public interface AgentContract extends BasePresenter<AgentView> {
    //VIP购买
    void buyVip(String... strings);
}
