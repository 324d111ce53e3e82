/*
 * When ARouter injection runs, this copies the Introduction string extra from the launching intent
 * into DoctorIntroductionActivity.Introduction; a missing extra leaves the field null.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorIntroductionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorIntroductionActivity substitute = (DoctorIntroductionActivity)target;
    substitute.Introduction = substitute.getIntent().getStringExtra("Introduction");
  }
}
