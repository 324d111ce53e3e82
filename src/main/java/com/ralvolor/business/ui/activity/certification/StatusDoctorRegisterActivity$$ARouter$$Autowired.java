/*
 * Fills the routed fields of StatusDoctorRegisterActivity from the extras of the intent that
 * launched it, under the keys "enterType", "id" and "authInfoEntity".
 */
package com.ralvolor.business.ui.activity.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.AuthInfoEntity;

public class StatusDoctorRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StatusDoctorRegisterActivity substitute = (StatusDoctorRegisterActivity)target;
    // If an int extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.enterType = substitute.getIntent().getIntExtra("enterType", substitute.enterType);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // This extra has no fallback. When it is absent the field becomes null, even if it held a
    // value before.
    substitute.authInfoEntity = (AuthInfoEntity) substitute.getIntent().getSerializableExtra("authInfoEntity");
  }
}
