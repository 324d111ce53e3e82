/*
 * When inject is called with a DrawingsActivity, copies the "balance" double extra from its
 * starting intent into the activity's balance field.
 */
package com.ralvolor.business.ui.activity.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DrawingsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawingsActivity substitute = (DrawingsActivity)target;
    // An absent extra leaves balance at its current value, which is 0.0 for a fresh activity.
    substitute.balance = substitute.getIntent().getDoubleExtra("balance", substitute.balance);
  }
}
