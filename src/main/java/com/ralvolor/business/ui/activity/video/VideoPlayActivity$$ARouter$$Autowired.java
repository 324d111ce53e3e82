/*
 * Copies the "videoPath" and "title" string extras of the launching intent into the matching
 * public fields of a VideoPlayActivity when ARouter injects it. An extra that is absent leaves its
 * field null, because getStringExtra returns null for a missing key.
 */
package com.ralvolor.business.ui.activity.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoPlayActivity substitute = (VideoPlayActivity) target;
        substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
