/*
 * Copies the launching intent's serializable extra "data" into StrictIndexActivity.data when
 * ARouter injection runs.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.UserDataEntity;

public class StrictIndexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StrictIndexActivity substitute =(StrictIndexActivity)target;
    // The cast expects a SelectUserBean; when the extra is absent, data stays null and initData
    // starts every section with only its add placeholder.
    substitute.data = (UserDataEntity.SelectUserBean)substitute.getIntent().getSerializableExtra("data");
  }
}
