/*
 * Fills the account-detail screen's data field from the launching Intent. inject casts the target
 * to AccountDetailsActivity and reads the Serializable extra stored under the key "data".
 */
package com.ralvolor.business.ui.activity.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.entity.WithDrawAccountEntity;

public class AccountDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountDetailsActivity substitute = (AccountDetailsActivity)target;
    // The cast requires the extra to be a WithDrawAccountEntity; any other Serializable type fails
    // here with a ClassCastException.
    substitute.data = (WithDrawAccountEntity)substitute.getIntent().getSerializableExtra("data");
  }
}
