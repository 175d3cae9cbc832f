/*
 * Fills a ZfAddLandlordActivity from its launch intent. rentId comes from the long extra of that
 * name and keeps the field's value when it is absent. houseVo is parsed from the "house" string
 * extra through the SerializationService found via ARouter.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

public class ZfAddLandlordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfAddLandlordActivity substitute = (ZfAddLandlordActivity)target;
    substitute.rentId = substitute.getIntent().getLongExtra("rentId", substitute.rentId);
    // Without a registered SerializationService, houseVo is left unset and only an error is
    // logged, so the activity must cope with a null house.
    if (null != serializationService) {
      substitute.houseVo = serializationService.parseObject(substitute.getIntent().getStringExtra("house"), new TypeWrapper<ZfHouseVo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'houseVo' in class 'ZfAddLandlordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
