/*
 * ARouter injector that copies the "identifier" and "event" string extras into the activity's
 * public fields when inject is called. An extra that is missing leaves its field null.
 */
package com.ralvolor.business.ui.activity.Login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodeLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Assumes inject receives a QRCodeLoginActivity, and throws ClassCastException for anything
    // else.
    QRCodeLoginActivity substitute = (QRCodeLoginActivity)target;
    substitute.identifier = substitute.getIntent().getStringExtra("identifier");
    substitute.event = substitute.getIntent().getStringExtra("event");
  }
}
