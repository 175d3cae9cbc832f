/*
 * Copies the launch-intent extras of an EsfUploadOwnerProxyActivity into its routed fields when
 * the router injects it. houseId and from_create are read directly as a long and a boolean.
 * entrust_image_list is read as a string and parsed into an ArrayList of ImageVo, but only if a
 * SerializationService can be obtained from the router.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.ImageVo;

import java.util.ArrayList;

public class EsfUploadOwnerProxyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfUploadOwnerProxyActivity substitute = (EsfUploadOwnerProxyActivity)target;
    // The current field value is the default, so a missing houseId extra leaves mHouseId unchanged
    // (0 if nothing set it earlier).
    substitute.mHouseId = substitute.getIntent().getLongExtra("houseId", substitute.mHouseId);

    // Without a SerializationService, mOwnerProxyImages keeps its prior value (null on a fresh
    // activity), and only an error is logged.
    if (null != serializationService) {
      substitute.mOwnerProxyImages = serializationService.parseObject(substitute.getIntent().getStringExtra("entrust_image_list"), new TypeWrapper<ArrayList<ImageVo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOwnerProxyImages' in class 'EsfUploadOwnerProxyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.fromCreateHouse = substitute.getIntent().getBooleanExtra("from_create", substitute.fromCreateHouse);
  }
}
