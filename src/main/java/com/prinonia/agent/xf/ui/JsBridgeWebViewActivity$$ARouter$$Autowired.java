/*
 * Copies the url and title extras and the useWebTitle flag from the target
 * JsBridgeWebViewActivity's launch Intent into its fields; useWebTitle keeps its current field
 * value when the extra is absent, while a missing url or title becomes null.
 */
package com.prinonia.agent.xf.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsBridgeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JsBridgeWebViewActivity substitute = (JsBridgeWebViewActivity)target;
    substitute.useWebTitle = substitute.getIntent().getBooleanExtra("useWebTitle", substitute.useWebTitle);
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
