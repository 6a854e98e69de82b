package app.merchant.contract;

import com.yf.module_basetool.base.BaseViewRefactor;

/**
 * View side of the log-on screen: version check, policy and log-on results.
 */
public interface UpdateView extends BaseViewRefactor {

    void requestBack(String loginName);

    void showPolicy();

    void startUpdateVersion(String url, String updateInfo, boolean forceUpdate);
}
