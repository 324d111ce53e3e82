/*
 * Sets AddAccountActivity.type from the Intent's int extra "type".
 */
package com.ralvolor.business.ui.activity.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAccountActivity substitute = (AddAccountActivity)target;
    // The current field value is the fallback. Without the extra, type keeps its default of 0,
    // which matches neither case in the activity's switches.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
