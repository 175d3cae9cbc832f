/*
 * Copies the launching Intent's extras into an EsfSearchCellActivity. inject casts the target,
 * reads "type" as an int and the house JSON and search text as strings, and also looks up a
 * SerializationService through ARouter.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfSearchCellActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfSearchCellActivity substitute = (EsfSearchCellActivity)target;
    // The field's current value is the fallback, so a launch without a "type" extra keeps
    // PAGE_TYPE_PUBLISH_ESF.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.houseJsonString = substitute.getIntent().getStringExtra("house_json_string");
    substitute.searchContent = substitute.getIntent().getStringExtra("search_content");
  }
}
