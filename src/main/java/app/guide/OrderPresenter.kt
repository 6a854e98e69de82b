/*
 * Presenter contract for the order screen, bound to OrderView.
 */
package app.guide

import com.yf.module_basetool.base.BasePresenter

interface OrderPresenter : BasePresenter<OrderView> {


}
