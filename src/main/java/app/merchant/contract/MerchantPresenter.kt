/*
 * Presenter contract for the merchant screen, bound to MerchantView.
 */
package app.merchant.contract

import com.yf.module_basetool.base.BasePresenter

interface MerchantPresenter : BasePresenter<MerchantView> {
}
