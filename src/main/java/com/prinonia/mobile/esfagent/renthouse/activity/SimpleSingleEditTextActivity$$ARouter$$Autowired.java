/*
 * Copies the launching intent's extras into a SimpleSingleEditTextActivity when ARouter injects
 * it. The "type" and "rentId" extras fall back to the field's current value when absent. The
 * "title" and "default_text" extras are read as plain strings.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleSingleEditTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleSingleEditTextActivity substitute = (SimpleSingleEditTextActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.rentId = substitute.getIntent().getLongExtra("rentId", substitute.rentId);
    // getStringExtra returns null for a missing key, so this replaces the field's "" initial value
    // with null when no title was sent.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.defalutText = substitute.getIntent().getStringExtra("default_text");
  }
}
