/*
 * Fills EnvironmentPicDetailActivity.data from the launching intent's serializable extra "data",
 * cast to UserDataEntity.EnvListBean. If the extra is absent, data becomes null, which the
 * activity checks with ObjectUtils before each use.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.UserDataEntity;

public class EnvironmentPicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnvironmentPicDetailActivity substitute = (EnvironmentPicDetailActivity)target;
    substitute.data = (UserDataEntity.EnvListBean) substitute.getIntent().getSerializableExtra("data");
  }
}
