/*
 * Injects route extras into an `EsfEditVideoDetailActivity`. `location` is read as an int, keeping
 * the field's value when the extra is absent, and `houseDetailVo` is parsed from the
 * "house_detail_vo" string extra through ARouter's `SerializationService`. If no serialization
 * service is registered, it only logs an error and leaves `houseDetailVo` unchanged.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public class EsfEditVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfEditVideoDetailActivity substitute = (EsfEditVideoDetailActivity)target;
    substitute.location = substitute.getIntent().getIntExtra("location", substitute.location);
    if (null != serializationService) {
      // The anonymous `TypeWrapper` subclass keeps the generic type `HouseDetailVo` available at
      // runtime for `parseObject`.
      substitute.houseDetailVo = serializationService.parseObject(substitute.getIntent().getStringExtra("house_detail_vo"), new TypeWrapper<HouseDetailVo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'houseDetailVo' in class 'EsfEditVideoDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
