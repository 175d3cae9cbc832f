/*
 * Fills the searchRequest field of a ZfSearchHouseActivity from the intent that launched it. The
 * "searchVo" string extra is parsed into a ZfHouseSearchRequest by the SerializationService that
 * ARouter's navigation returns. If no such service is found, the method only logs an error, and
 * the field keeps whatever value it already had.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;

public class ZfSearchHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfSearchHouseActivity substitute = (ZfSearchHouseActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full ZfHouseSearchRequest type to
      // parseObject at run time.
      substitute.searchRequest = serializationService.parseObject(substitute.getIntent().getStringExtra("searchVo"), new TypeWrapper<ZfHouseSearchRequest>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'searchRequest' in class 'ZfSearchHouseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
