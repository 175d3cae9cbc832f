/*
 * Copies the launch intent's extras into the activity's annotated fields when ARouter injects it.
 * houseId, mIsAddVisible and type pass their current values as defaults, so a missing extra keeps
 * the field initializer. The comment object is parsed from a JSON string with the
 * SerializationService that ARouter looks up. If no such service is registered, only an error is
 * logged and agentCommentDto stays unchanged.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public class EsfRadarHouseCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfRadarHouseCommentActivity substitute = (EsfRadarHouseCommentActivity)target;
    // Example: with no "houseId" extra, the field keeps its initial 0.
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    if (null != serializationService) {
      substitute.agentCommentDto = serializationService.parseObject(substitute.getIntent().getStringExtra("comment"), new TypeWrapper<HouseDetailVo.AgentCommentDto>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'agentCommentDto' in class 'EsfRadarHouseCommentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mIsAddVisible = substitute.getIntent().getBooleanExtra("esf_house_agent_comment_list_add_visible", substitute.mIsAddVisible);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
