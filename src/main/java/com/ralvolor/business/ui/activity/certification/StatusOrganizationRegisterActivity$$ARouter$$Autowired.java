/*
 * Fills StatusOrganizationRegisterActivity's isLook, id and authInfoEntity from its launching
 * intent when ARouter injects it.
 */
package com.ralvolor.business.ui.activity.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.AuthInfoEntity;

public class StatusOrganizationRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StatusOrganizationRegisterActivity substitute = (StatusOrganizationRegisterActivity)target;
    // The current field values serve as defaults, so a missing isLook or id extra keeps what the
    // field held (false and 0 unless set earlier); a missing authInfoEntity extra yields null.
    substitute.isLook = substitute.getIntent().getBooleanExtra("isLook", substitute.isLook);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.authInfoEntity = (AuthInfoEntity) substitute.getIntent().getSerializableExtra("authInfoEntity");
  }
}
