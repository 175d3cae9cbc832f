/*
 * Copies the "houseType" int extra from the launching Intent into EsfHouseConfigListActivity.type.
 * When the extra is absent, the field keeps its initializer value. The activity runs this through
 * ARouter.inject before super.onCreate.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfHouseConfigListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfHouseConfigListActivity substitute = (EsfHouseConfigListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("houseType", substitute.type);
  }
}
