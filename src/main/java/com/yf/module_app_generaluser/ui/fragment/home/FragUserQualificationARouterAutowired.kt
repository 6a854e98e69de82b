/*
 * ARouter injector that copies the LOGON_TYPE integer from the fragment's arguments into
 * logonType, after fetching the SerializationService.
 */
package com.yf.module_app_generaluser.ui.fragment.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//自动生成，别动
class `FragUserQualification$$ARouter$$Autowired` : ISyringe {

    var serializationService : SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val thisViewInFragment = target as FragUserQualification
            // Throws if the fragment has no arguments; an absent key gives 0.
            thisViewInFragment.logonType = thisViewInFragment.arguments!!.getInt("LOGON_TYPE")

    }

}
