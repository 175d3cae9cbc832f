/*
 * Copies intent extras into the fields of an `EsfEditAgentCommentActivity` when ARouter injects
 * it. `houseId` and `commentId` are read as longs, and `commentContent` is read as a string.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EsfEditAgentCommentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    @SuppressWarnings("ConstantConditions")
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EsfEditAgentCommentActivity substitute = (EsfEditAgentCommentActivity)target;
        // The field's current value is passed as the default, so `houseId` keeps -1 and
        // `commentId` keeps 0 when the caller sends no such extra.
        substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
        substitute.commentId = substitute.getIntent().getLongExtra("esf_param_house_agent_comment_id", substitute.commentId);
        // `getStringExtra` has no default argument and returns null when the extra is absent,
        // which replaces the field's "" initial value.
        substitute.commentContent = substitute.getIntent().getStringExtra("esf_param_house_agent_comment_content");
    }
}
