package com.quavanor.app.activity.my.bonus;

import android.content.Context;

import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.proto.model.RewardProto;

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
        // the reward account as Act_reward loads it (ApiClient.getAccount) and keeps it
        RewardProto.Account.AccountInfo info = ApiClient.getInstance(context)
                .getAccount(activity.getToken(), activity.getAgentId()).getResult().getAccountInfo();
        if (info == null) {
            return false;
        }
        account = new RewardAccountVo();
        account.total = info.getTotal();
        account.available = info.getAvailable();
        account.freeze = info.getFreeze();
        account.unreadBonus = info.getUnreadBonus();
        account.withdrawCount = info.getWithdrawCount();
        account.bankName = info.getBankName();
        account.cardNumber = info.getCardNumber();
        account.cardHolder = info.getCardHolder();
        account.isBindBank = info.isBindBank();
        account.wrongNumber = info.getWrongNumber();
        account.cityName = info.getCityName();
        account.isSetWithdrawPassword = info.isSetWithdrawPassword();
        account.idVerifyStatus = info.getIdVerifyStatus();
        account.idVerifyRemark = info.getIdVerifyRemark();
        return true;
    }

    @Override
    protected void onSuccess() {
        UserSpManager.getInstance(context).setRewardAccountData(AppUtils.serializeToBase64(account));
    }
}
