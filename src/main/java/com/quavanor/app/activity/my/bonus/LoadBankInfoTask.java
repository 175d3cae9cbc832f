package com.quavanor.app.activity.my.bonus;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Fetches the withdraw account for {@link Act_bankCard} and keeps it in the session, where Act_bindBank reads it. */
class LoadBankInfoTask extends AsyncTaskBase {

    private final Act_bankCard activity;
    private RewardAccountVo account;

    LoadBankInfoTask(Act_bankCard activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean doTask() throws Exception {
        account = JSON.parseObject(DataRepository.getInstance(context).call("GET", "/xf/agent/withdraw-account",
                activity.getToken(), null), RewardAccountVo.class);
        return account != null;
    }

    @Override
    protected void onSuccess() {
        UserSpManager.getInstance(context).setRewardAccountData(AppUtils.serializeToBase64(account));
    }
}
