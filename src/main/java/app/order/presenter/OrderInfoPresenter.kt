/*
 * Requests order details through UserRepository.api_160 and hands the OrderInfoBean result to the
 * attached OrderView. The request runs on the io scheduler and is observed on the ui scheduler. It
 * then passes through RxUtil.loadingHelper before OrderInfoObserver forwards the item to
 * setRequestReturn or the error to showError.
 */
package app.order.presenter

import app.guide.OrderPresenter
import app.guide.OrderView
import com.yf.module_basetool.base.AbstractPresenter
import com.yf.module_basetool.base.BaseViewRefactor
import com.yf.module_basetool.data.source.SchedulerProvider
import com.yf.module_basetool.data.source.UserRepository
import com.yf.module_basetool.http.request.BaseObserverRefactor
import com.yf.module_basetool.utils.RxUtil
import com.yf.module_bean.generaluser.home.OrderInfoBean
import javax.inject.Inject

class OrderInfoPresenter @Inject constructor(private val mUserRepository: UserRepository,
                                             private val mSchedulerProvider: SchedulerProvider)
   : AbstractPresenter<OrderView>(), OrderPresenter {
    fun loadOrderInfo(vararg values: String) {
        // When no view is attached the call does nothing and no request is made.
        mView?.apply {
            addSubscribe(
                    mUserRepository.api_160(*values)
                            .subscribeOn(mSchedulerProvider.io())
                            .observeOn(mSchedulerProvider.ui())
                            .compose(RxUtil.loadingHelper(mView))
                            .subscribeWith(OrderInfoObserver(this, mView))
            )
        }
    }

    /**
     * The view is nullable, so each call on it is skipped when it is null.
     */
    class OrderInfoObserver(private val view: OrderView?, baseView: BaseViewRefactor) : BaseObserverRefactor<OrderInfoBean, OrderView?>(baseView) {

        override fun onNext(data: OrderInfoBean) {
            if (isDisposed) {
                return
            }
            view?.setRequestReturn(data)
        }

        override fun onError(e: Throwable) {
            // e.message may be null, and it is passed on unchanged.
            view?.showError(e.message)
        }

    }


}
