/*
 * Copies the intent extras "type", "rentId" and "title" into a SimpleSingleListActivity when
 * inject runs. The int and long extras fall back to the field's current value when absent. The
 * title is read with no fallback, so it replaces the field's initializer.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleSingleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleSingleListActivity substitute = (SimpleSingleListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.rentId = substitute.getIntent().getLongExtra("rentId", substitute.rentId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
