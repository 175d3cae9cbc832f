package com.quavanor.app.activity.my.bonus;

import android.widget.CompoundButton;

import com.quavanor.app.utils.MoneyUtils;

/**
 * {@link Act_tixian}'s item boxes: on every change the checked items' ids are collected and the
 * amount is their sum less the refund owed.
 */
class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final Act_tixian activity;

    CheckedListener(Act_tixian activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        double total = -Math.abs(activity.account.getRebackMoney());
        activity.selectedIds.clear();
        for (int i = 0; i < activity.checkBoxes.size(); i++) {
            if (activity.checkBoxes.get(i).isChecked()) {
                total += activity.enableItems.get(i).getMoney();
                activity.selectedIds.add(activity.enableItems.get(i).getId());
            }
        }
        activity.tixianMoney = total;
        activity.tixianMoneyText.setText("￥" + MoneyUtils.format(total));
        activity.refreshConfirmButton();
    }
}
