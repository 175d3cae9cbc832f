/*
 * Copies the "houseId" long extra from the launching Intent into the activity's houseId field when
 * ARouter injects it. If the extra is absent, the field's current value is kept as the default.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfAddHouseFollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfAddHouseFollowActivity substitute = (EsfAddHouseFollowActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
  }
}
