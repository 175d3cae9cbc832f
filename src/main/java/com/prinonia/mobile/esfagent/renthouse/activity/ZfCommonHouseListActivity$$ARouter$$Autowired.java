/*
 * Fills the target activity's routed fields from its launching Intent. The "searchVo" extra is
 * parsed from its string form into a ZfHouseSearchRequest through the router's
 * SerializationService, and the int and title extras are read directly.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;

public class ZfCommonHouseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, and the result is kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfCommonHouseListActivity substitute = (ZfCommonHouseListActivity)target;
    if (null != serializationService) {
      // When no SerializationService exists, searchRequest keeps its current value and only an
      // error is logged.
      substitute.searchRequest = serializationService.parseObject(substitute.getIntent().getStringExtra("searchVo"), new TypeWrapper<ZfHouseSearchRequest>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'searchRequest' in class 'ZfCommonHouseListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each int extra falls back to the field's current value, so a missing extra keeps the
    // initializer default, for example pageType 1.
    substitute.rentStatus = substitute.getIntent().getIntExtra("rentStatus", substitute.rentStatus);
    substitute.saleStatus = substitute.getIntent().getIntExtra("saleStatus", substitute.saleStatus);
    substitute.onlySelf = substitute.getIntent().getIntExtra("onlySelf", substitute.onlySelf);
    substitute.onlyCancelPop = substitute.getIntent().getIntExtra("onlyCancelPop", substitute.onlyCancelPop);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    // getStringExtra has no fallback, so a missing "title" extra sets title to null and replaces
    // the "房源列表" initializer.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
