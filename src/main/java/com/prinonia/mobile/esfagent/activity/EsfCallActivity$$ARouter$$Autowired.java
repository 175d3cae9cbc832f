/*
 * Fills EsfCallActivity's fields from its launching intent for ARouter injection. num is read from
 * the extra keyed "/esf_axb_cell_num". canSubmit keeps its current value when its extra is absent.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfCallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed to inject must be an EsfCallActivity, or this cast throws.
    EsfCallActivity substitute = (EsfCallActivity)target;
    substitute.num = substitute.getIntent().getStringExtra("/esf_axb_cell_num");
    substitute.canSubmit = substitute.getIntent().getBooleanExtra("canSubmit", substitute.canSubmit);
  }
}
