/*
 * ARouter injector that copies the actionType and phone extras into SettingPawActivity's public
 * fields. The "code" extra is not injected, and the activity reads it from its intent itself.
 */
package com.ralvolor.business.ui.activity.Login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingPawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPawActivity substitute = (SettingPawActivity)target;
    // The field's current value is the default. It is 0 unless already set, so a missing extra
    // leaves 0, which resetPasswordSuccess treats like ACTION_FORGET because it is not
    // ACTION_CHANGE.
    substitute.actionType = substitute.getIntent().getIntExtra("actionType", substitute.actionType);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
