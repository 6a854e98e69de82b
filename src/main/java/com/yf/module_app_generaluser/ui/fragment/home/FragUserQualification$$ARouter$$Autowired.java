/*
 * Copies the fragment's route argument: inject fetches the serialization service through the
 * router, then reads the int argument LOGON_TYPE into logonType.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class FragUserQualification$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragUserQualification substitute = (FragUserQualification)target;
    // getArguments must be non-null here; a missing key yields 0.
    substitute.logonType = substitute.getArguments().getInt("LOGON_TYPE");
  }
}
