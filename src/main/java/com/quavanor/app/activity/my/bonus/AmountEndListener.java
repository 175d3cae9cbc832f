package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.ui.widget.number.RiseNumberTextView;
import com.quavanor.app.vo.RewardAccountVo;

/** When {@link Act_reward}'s total has counted up, it shows in the money format ("12,345"). */
class AmountEndListener implements RiseNumberTextView.RiseAnimator {

    private final Act_reward activity;
    private final RewardAccountVo account;

    AmountEndListener(Act_reward activity, RewardAccountVo account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onEnd() {
        activity.myMoneyText.setText(activity.moneyFormat.format(account.total));
    }
}
