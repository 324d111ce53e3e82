/*
 * Sets AddSkillProjectActivity's selectData by parsing the "selectData" string extra as a
 * List<String> through ARouter's SerializationService. If no such service is registered, the field
 * is left unchanged and only an error is logged. The activity's initView later assigns a fresh
 * list to selectData, so a value injected here does not survive a later initView call.
 */
package com.ralvolor.business.ui.activity.me;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class AddSkillProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddSkillProjectActivity substitute = (AddSkillProjectActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type List<String>, which a plain
      // class literal cannot express.
      substitute.selectData = serializationService.parseObject(substitute.getIntent().getStringExtra("selectData"), new TypeWrapper<List<String>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectData' in class 'AddSkillProjectActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
