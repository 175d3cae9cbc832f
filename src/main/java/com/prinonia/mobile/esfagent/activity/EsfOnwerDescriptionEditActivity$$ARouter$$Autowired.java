/*
 * Copies the houseId, desc and type intent extras into the target activity's fields, keeping the
 * current houseId and type as defaults for those two.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfOnwerDescriptionEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfOnwerDescriptionEditActivity substitute = (EsfOnwerDescriptionEditActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    // With no "desc" extra, getStringExtra returns null and replaces the field's "" default.
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
