/*
 * When ARouter injects AcreageActivity, this sets its public Acreage field from the "Acreage"
 * string extra of the launching intent; the field becomes null if the extra is absent.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AcreageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcreageActivity substitute = (AcreageActivity)target;
    substitute.Acreage = substitute.getIntent().getStringExtra("Acreage");
  }
}
