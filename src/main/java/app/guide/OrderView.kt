/*
 * View contract that receives an order request's result as untyped data.
 */
package app.guide

import com.yf.module_basetool.base.BaseViewRefactor

interface OrderView : BaseViewRefactor {

    fun setRequestReturn(data:Any)
}
