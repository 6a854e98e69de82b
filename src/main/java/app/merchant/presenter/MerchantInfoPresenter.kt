/*
 * Fetches merchant data through UserRepository.api068 on the io scheduler and delivers it on the
 * ui scheduler to the attached MerchantView. loadMerchantInfo builds the stream and registers it
 * with addSubscribe. MerchantObserver then forwards each item to setRequestReturn and each error
 * to showError.
 */
package app.merchant.presenter

import app.merchant.contract.MerchantPresenter
import app.merchant.contract.MerchantView
import com.yf.module_basetool.base.AbstractPresenter
import com.yf.module_basetool.base.BaseViewRefactor
import com.yf.module_basetool.data.source.SchedulerProvider
import com.yf.module_basetool.data.source.UserRepository
import com.yf.module_basetool.http.request.BaseObserverRefactor
import javax.inject.Inject

class MerchantInfoPresenter @Inject constructor(private val mUserRepository: UserRepository,
                                                private val mSchedulerProvider: SchedulerProvider)
    : AbstractPresenter<MerchantView>(), MerchantPresenter {

    fun loadMerchantInfo(vararg values: String) {

        // Nothing is requested while no view is attached, and inside apply `this` is the view.
        mView?.apply {
            addSubscribe(
                    mUserRepository.api068(*values)
                            .subscribeOn(mSchedulerProvider.io())
                            .observeOn(mSchedulerProvider.ui())
                            .subscribeWith(MerchantObserver(this, mView))
            )
        }
    }

    class MerchantObserver(private val view: MerchantView, baseView: BaseViewRefactor) : BaseObserverRefactor<Any, MerchantView>(baseView) {
        override fun onNext(data: Any) {
            // A result that arrives after disposal is dropped instead of being pushed to the view.
            if (isDisposed) {
                return
            }
            view.setRequestReturn(data)
        }

        override fun onError(e: Throwable) {
            // The message passed here may be null.
            view.showError(e.message)
        }
    }
}
