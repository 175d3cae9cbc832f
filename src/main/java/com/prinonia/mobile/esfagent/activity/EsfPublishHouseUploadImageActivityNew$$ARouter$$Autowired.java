/*
 * Fills the routed fields of EsfPublishHouseUploadImageActivityNew from its launch intent. houseId
 * is read from the long extra "houseId" and keeps its current value when that extra is absent.
 * houseDetailVo is parsed from the string extra "house_detail_vo" through the registered
 * SerializationService; with no such service it is left untouched and an error is logged.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public class EsfPublishHouseUploadImageActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfPublishHouseUploadImageActivityNew substitute = (EsfPublishHouseUploadImageActivityNew)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the HouseDetailVo type at runtime, so the
      // service knows what to parse into.
      substitute.houseDetailVo = (HouseDetailVo) serializationService.parseObject(substitute.getIntent().getStringExtra("house_detail_vo"), new TypeWrapper<HouseDetailVo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'houseDetailVo' in class 'EsfPublishHouseUploadImageActivityNew' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
