/*
 * Fills a ZfEditHouseConfigActivity's routed fields from its launching Intent. rentId is read as a
 * long extra and keeps its current value when the extra is absent. defaultTags is parsed from the
 * "default_tags" string extra into an ArrayList of ZfHouseTagVo, using a SerializationService that
 * is looked up on every inject call.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;

import java.util.ArrayList;

public class ZfEditHouseConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfEditHouseConfigActivity substitute = (ZfEditHouseConfigActivity)target;
    substitute.rentId = substitute.getIntent().getLongExtra("rentId", substitute.rentId);
    // Without a SerializationService, defaultTags is left untouched and only an error is logged.
    if (null != serializationService) {
      substitute.defaultTags = serializationService.parseObject(substitute.getIntent().getStringExtra("default_tags"), new TypeWrapper<ArrayList<ZfHouseTagVo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'defaultTags' in class 'ZfEditHouseConfigActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
