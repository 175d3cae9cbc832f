/*
 * Copies the "houseId" long extra from the launching Intent into
 * EsfHouseCheckRealStatusActivity.houseId. When the extra is absent, the field keeps its current
 * value. The activity triggers this through ARouter.inject.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfHouseCheckRealStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfHouseCheckRealStatusActivity substitute = (EsfHouseCheckRealStatusActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
  }
}
