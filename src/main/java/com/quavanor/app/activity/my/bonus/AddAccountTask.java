package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.vo.RewardAccountVo;

/** Binds {@link Act_bindBank}'s card to the withdraw account; the screen returns the bank and number. */
class AddAccountTask extends WithdrawPasswordTask {

    private final RewardAccountVo account;

    AddAccountTask(Act_bindBank activity, Context context, RewardAccountVo account) {
        this(activity, context, account, "银行卡绑定成功");
    }

    AddAccountTask(Act_bindBank activity, Context context, RewardAccountVo account, String done) {
        super(activity, context, "/xf/agent/withdraw-account", done);
        this.account = account;
        body.putAll(JSON.parseObject(JSON.toJSONString(account)));
    }

    @Override
    Intent result() {
        return new Intent().putExtra("bankName", account.bankName).putExtra("cardNumber", account.cardNumber);
    }
}
