package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Quota query presenter, viewed through QuotaQueryView.
 */
public interface AddressContract extends BasePresenter<QuotaQueryView> {
    //额度查询
    void requestQuota(String... strings);
}
