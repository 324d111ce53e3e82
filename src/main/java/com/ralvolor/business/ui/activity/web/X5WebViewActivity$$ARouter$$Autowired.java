/*
 * Sets an X5WebViewActivity's public url field from the "url" string extra of its launching intent
 * when ARouter injects it. Without that extra the field is null, and the activity then loads its
 * home page.
 */
package com.ralvolor.business.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class X5WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        X5WebViewActivity substitute = (X5WebViewActivity) target;
        substitute.url = substitute.getIntent().getStringExtra("url");
    }
}
