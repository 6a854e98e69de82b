/*
 * View contract that receives a merchant request's result as untyped data.
 */
package app.merchant.contract

import com.yf.module_basetool.base.BaseViewRefactor

interface MerchantView : BaseViewRefactor {

    fun setRequestReturn(data:Any)

}
