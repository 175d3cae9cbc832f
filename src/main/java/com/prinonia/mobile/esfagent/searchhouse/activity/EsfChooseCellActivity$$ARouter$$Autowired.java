/*
 * Fills the type field of an EsfChooseCellActivity from the launching intent's extras when ARouter
 * injects it.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfChooseCellActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfChooseCellActivity substitute = (EsfChooseCellActivity)target;
    // With no "type" extra, the field keeps its initializer value, PAGE_TYPE_ESF (1).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
