/*
 * Fills HeadSettingActivity.headUrl from the launching intent's string extra "headUrl". If the
 * extra is absent, headUrl becomes null and initView passes null to GlideUtils.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HeadSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HeadSettingActivity substitute = (HeadSettingActivity)target;
    substitute.headUrl = substitute.getIntent().getStringExtra("headUrl");
  }
}
