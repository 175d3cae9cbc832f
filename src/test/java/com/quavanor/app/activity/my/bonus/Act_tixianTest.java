package com.quavanor.app.activity.my.bonus;

import android.os.Looper;
import android.widget.CheckBox;

import com.quavanor.api.proto.BonusProtos;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal: checked items make the amount (less the refund owed); confirm asks for the protocol, then for the password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_tixianTest {

    @Test
    public void amountAndConfirmRules() {
        Act_tixian act = Robolectric.buildActivity(Act_tixian.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BonusProtos.BonusData.WithdrawAccount account = new BonusProtos.BonusData.WithdrawAccount();
        account.bankAccount = "6222000012345678";
        account.rebackMoney = -100;
        BonusProtos.BonusData.WithdrawItem item = new BonusProtos.BonusData.WithdrawItem();
        item.id = 7;
        item.money = 600;
        act.account = account;
        act.enableItems = new ArrayList<>();
        act.enableItems.add(item);
        act.showEnableItems();
        assertEquals(500.0, act.tixianMoney, 0.001);
        assertEquals(7L, (long) act.selectedIds.get(0));

        act.findViewById(R.id.tv_tixian_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请阅读并同意《示例房产成交奖服务条款》"));

        ((CheckBox) act.findViewById(R.id.cb_protocol)).setChecked(true);
        act.findViewById(R.id.tv_tixian_confirm).performClick();
        assertTrue(act.popup.isShowing());
    }
}
