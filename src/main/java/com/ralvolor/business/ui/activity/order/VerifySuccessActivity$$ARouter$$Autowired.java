/*
 * Sets the activity's order id from the id string extra of the starting intent, or to null when
 * that extra is absent.
 */
package com.ralvolor.business.ui.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifySuccessActivity substitute = (VerifySuccessActivity)target;
    // This id is later posted with the order-detail event, so a null here reaches that event
    // unchanged.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
