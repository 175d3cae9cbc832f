/*
 * Copies launch extras from the activity's intent into its @Autowired fields when ARouter injects
 * the target, as EsfCustomerListActivity.onCreate requests before calling super.onCreate. Each key
 * here must match the key that EsfCustomerListActivity.launch puts into its Bundle, or the value
 * is silently lost.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfCustomerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfCustomerListActivity substitute = (EsfCustomerListActivity)target;
    // Each getter falls back to the field's current value, so an absent extra keeps the
    // initializer default, for example custType staying 2.
    substitute.type = substitute.getIntent().getIntExtra("custType", substitute.type);
    substitute.showFilter = substitute.getIntent().getBooleanExtra("show_filter", substitute.showFilter);
    substitute.timeStart = substitute.getIntent().getLongExtra("time_start", substitute.timeStart);
    substitute.timeEnd = substitute.getIntent().getLongExtra("time_end", substitute.timeEnd);
    substitute.guideStatus = substitute.getIntent().getIntExtra("guide_status", substitute.guideStatus);
    substitute.withGuide = substitute.getIntent().getBooleanExtra("with_guide", substitute.withGuide);
    substitute.withFollow = substitute.getIntent().getBooleanExtra("with_follow", substitute.withFollow);
    substitute.withCreate = substitute.getIntent().getBooleanExtra("with_create", substitute.withCreate);
    substitute.privateIsSelectCustomer = substitute.getIntent().getIntExtra("private_select_customer", substitute.privateIsSelectCustomer);
  }
}
