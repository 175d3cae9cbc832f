/*
 * Fills the activity's house-detail field from its launch intent: inject looks up ARouter's
 * SerializationService, reads the string extra keyed esf_param_edit_owner_info_house_detail and
 * parses it into a HouseDetailVo.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public class EsfModifyOwnerInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call; when none is registered the field is
    // left untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfModifyOwnerInfoActivity substitute = (EsfModifyOwnerInfoActivity)target;
    if (null != serializationService) {
      substitute.mHouseDetailVo = serializationService.parseObject(substitute.getIntent().getStringExtra("esf_param_edit_owner_info_house_detail"), new TypeWrapper<HouseDetailVo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mHouseDetailVo' in class 'EsfModifyOwnerInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
