package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.content.Intent;

import com.quavanor.api.ResponseChecker;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.vo.RewardAccountVo;

/**
 * Binds {@link Act_bindBank}'s card to the withdraw account that Act_tixian reads (ApiClient.getWithdrawAccount);
 * the screen returns the bank and number.
 */
class AddAccountTask extends WithdrawPasswordTask {

    private final RewardAccountVo account;

    AddAccountTask(Act_bindBank activity, Context context, RewardAccountVo account) {
        this(activity, context, account, "银行卡绑定成功");
    }

    AddAccountTask(Act_bindBank activity, Context context, RewardAccountVo account, String done) {
        super(activity, context, null, done);
        this.account = account;
    }

    @Override
    protected boolean doTask() throws Exception {
        ResponseChecker.check(ApiClient.getInstance(context).bindWithdrawAccount(activity.getToken(),
                activity.getAgentId(), account), "银行卡绑定失败");
        return true;
    }

    @Override
    Intent result() {
        return new Intent().putExtra("bankName", account.bankName).putExtra("cardNumber", account.cardNumber);
    }
}
