/*
 * A single VIP information request, taking positional strings, answered through MyVipView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * vip
 */

public interface SecurityContract extends BasePresenter<MyVipView> {

    void requestVipInfo(String... strings);
}
