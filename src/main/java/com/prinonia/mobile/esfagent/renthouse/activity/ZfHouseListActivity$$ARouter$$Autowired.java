/*
 * When ARouter injects a ZfHouseListActivity, this copies the "type" and "page_type" int extras of
 * its launching intent into the matching fields. If an extra is absent, the field keeps its
 * current value, so the field initializer stays in effect.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZfHouseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZfHouseListActivity substitute = (ZfHouseListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.pageType = substitute.getIntent().getIntExtra("page_type", substitute.pageType);
  }
}
