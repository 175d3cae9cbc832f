package com.quavanor.app.activity.my.bonus;

import android.content.Context;

import com.quavanor.app.vo.RewardAccountVo;

/** Replaces the card of the withdraw account with {@link Act_bindBank}'s (the same call as adding one). */
class UpdateAccountTask extends AddAccountTask {

    UpdateAccountTask(Act_bindBank activity, Context context, RewardAccountVo account) {
        super(activity, context, account, "银行卡修改成功");
    }
}
