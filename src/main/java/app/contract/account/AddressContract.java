package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Address query presenter, viewed through QuotaQueryView.
 */
public interface AddressContract extends BasePresenter<QuotaQueryView> {
    //地址查询
    void requestAddress(String... strings);
}
