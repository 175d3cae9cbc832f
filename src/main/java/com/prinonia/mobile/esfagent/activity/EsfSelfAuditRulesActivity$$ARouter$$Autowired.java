/*
 * Fills the @Autowired fields of EsfSelfAuditRulesActivity from its launching Intent. houseId
 * comes from a long extra and falls back to the field's current value. final_house_detail is
 * parsed from a string extra into EsfFinalHouseDetailVo through the ARouter SerializationService.
 * When no such service is registered, that field is left unchanged and an error is logged.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;

public class EsfSelfAuditRulesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfSelfAuditRulesActivity substitute = (EsfSelfAuditRulesActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    if (null != serializationService) {
      substitute.finalHouseDetailVo = serializationService.parseObject(substitute.getIntent().getStringExtra("final_house_detail"), new TypeWrapper<EsfFinalHouseDetailVo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'finalHouseDetailVo' in class 'EsfSelfAuditRulesActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
