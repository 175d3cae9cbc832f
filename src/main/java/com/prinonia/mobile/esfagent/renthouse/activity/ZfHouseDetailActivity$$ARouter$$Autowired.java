/*
 * Copies the "rentId" Intent extra into a ZfHouseDetailActivity when ARouter injects it. If the
 * extra is missing, the field's current value is passed as the default, so it stays unchanged.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZfHouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfHouseDetailActivity substitute = (ZfHouseDetailActivity)target;
    substitute.rentId = substitute.getIntent().getLongExtra("rentId", substitute.rentId);
  }
}
