/*
 * A single record list request, taking positional strings, answered through DiscountRecordView.
 */
package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

public interface RecordContract extends BasePresenter<DiscountRecordView> {

    void requestRecord(String... strings);
}
