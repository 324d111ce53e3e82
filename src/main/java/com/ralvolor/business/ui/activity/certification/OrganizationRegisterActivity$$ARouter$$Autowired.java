/*
 * Fills OrganizationRegisterActivity's authInfoEntity from the "authInfoEntity" serializable extra
 * of its launching intent. If the extra is absent, Android returns null and the activity treats
 * the form as empty.
 */
package com.ralvolor.business.ui.activity.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.AuthInfoEntity;

public class OrganizationRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrganizationRegisterActivity substitute = (OrganizationRegisterActivity)target;
    substitute.authInfoEntity = (AuthInfoEntity) substitute.getIntent().getSerializableExtra("authInfoEntity");
  }
}
