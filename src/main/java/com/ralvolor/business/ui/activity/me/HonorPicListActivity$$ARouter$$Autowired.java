/*
 * Copies the integer extra "type" from the activity's launching intent into
 * HonorPicListActivity.type, and keeps the field's current value when the extra is absent. It also
 * looks up the router's SerializationService and stores it in a field.
 */
package com.ralvolor.business.ui.activity.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HonorPicListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HonorPicListActivity substitute = (HonorPicListActivity)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
