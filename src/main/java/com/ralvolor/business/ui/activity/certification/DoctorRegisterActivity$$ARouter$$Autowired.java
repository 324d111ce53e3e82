/*
 * Fills DoctorRegisterActivity's authInfoEntity field from the launching intent's "authInfoEntity"
 * serializable extra when ARouter's injector calls inject on that activity.
 */
package com.ralvolor.business.ui.activity.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.AuthInfoEntity;

public class DoctorRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorRegisterActivity substitute = (DoctorRegisterActivity)target;
    // The cast fails if target is not a DoctorRegisterActivity; a missing extra leaves the field
    // null.
    substitute.authInfoEntity = (AuthInfoEntity) substitute.getIntent().getSerializableExtra("authInfoEntity");
  }
}
