/*
 * Copies the districtId and districtName intent extras into a NieghourhoodSortActivity for ARouter
 * injection. A missing districtId keeps the field's current value, while a missing districtName
 * sets the field to null.
 */
package com.prinonia.agent.xf.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NieghourhoodSortActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NieghourhoodSortActivity substitute = (NieghourhoodSortActivity)target;
    substitute.districtId = substitute.getIntent().getLongExtra("districtId", substitute.districtId);
    substitute.districtName = substitute.getIntent().getStringExtra("districtName");
  }
}
