/*
 * Fills WithdrawSuccessActivity's id field from the "id" int extra of the intent that started it.
 */
package com.ralvolor.business.ui.activity.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawSuccessActivity substitute = (WithdrawSuccessActivity)target;
    // The field's current value is the default, so if the intent has no "id" extra, id stays at
    // whatever value it already had.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
