/*
 * Fills DoctorJobAgeActivity's age field from the launching intent's "age" string extra when
 * inject runs; a target of any other type fails the cast.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorJobAgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorJobAgeActivity substitute = (DoctorJobAgeActivity)target;
    // A missing extra leaves age null, and initData then shows nothing from it.
    substitute.age = substitute.getIntent().getStringExtra("age");
  }
}
