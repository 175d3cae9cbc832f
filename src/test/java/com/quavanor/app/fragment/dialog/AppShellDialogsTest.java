package com.quavanor.app.fragment.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.hintrecord.HintRecordLogicManage;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app shell's comment-reply sheet and one-button notice. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppShellDialogsTest {

    private FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void replySheetHandsTheTypedCommentToTheSender() {
        FragmentActivity a = host();
        final String[] sent = {null};
        PostDynamicReplyDialogFragment d = new PostDynamicReplyDialogFragment.Builder(a)
                .setHint("回复 小王")
                .setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sent[0] = (String) v.getTag();
                    }
                }).build();
        d.show(a.getSupportFragmentManager(), "reply");
        a.getSupportFragmentManager().executePendingTransactions();
        EditText input = d.getDialog().findViewById(R.id.cmt);
        assertEquals("回复 小王", input.getHint().toString());
        input.setText("楼盘不错");
        d.getDialog().findViewById(R.id.sure).performClick();
        assertEquals("楼盘不错", sent[0]);
        assertFalse(d.getDialog().isShowing());
    }

    @Test
    public void emptyReplyIsNotSentAndTheSheetStays() {
        FragmentActivity a = host();
        final String[] sent = {null};
        PostDynamicReplyDialogFragment d = new PostDynamicReplyDialogFragment.Builder(a)
                .setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sent[0] = (String) v.getTag();
                    }
                }).build();
        d.show(a.getSupportFragmentManager(), "reply");
        a.getSupportFragmentManager().executePendingTransactions();
        d.getDialog().findViewById(R.id.sure).performClick();
        assertNull(sent[0]);
        assertTrue(d.getDialog().isShowing());
    }

    @Test
    public void tipShowsItsTextAndOkClosesItAndCallsBack() {
        FragmentActivity a = host();
        final boolean[] ok = {false};
        BaseDialogBuilder b = new ShowTipDialogFragment.Builder(a).setTitle("该楼盘暂不支持报备")
                .setButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ok[0] = true;
                    }
                });
        BaseDialogFragment d = b.build();
        d.showDialog(a.getSupportFragmentManager(), "tip");
        a.getSupportFragmentManager().executePendingTransactions();
        TextView content = d.getDialog().findViewById(R.id.dialog_alert_content);
        assertEquals("该楼盘暂不支持报备", content.getText().toString());
        TextView button = d.getDialog().findViewById(R.id.btn_ok);
        assertEquals("知道了", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ok[0]);
        assertFalse(d.isAdded());
    }

    @Test
    public void callDialogClosesWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        new CallDialogFragment.Builder(c.get()).setContent("项目经理").setPhoneNumber("13800000000").build()
                .show(c.get().getSupportFragmentManager(), "call");
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("call"));
    }

    @Test
    public void alertClosesWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        new com.quavanor.app.fragment.AlertDialogFragment.Builder(c.get()).setMessage("是否确认退出登录？")
                .setPositiveButton("确认", null).create().show(c.get().getSupportFragmentManager(), "alert");
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("alert"));
    }

    /** The record helper's "number not complete" notice shows on the screen whose builder asks, after another screen built one. */
    @Test
    public void recordNoticeShowsOnTheAskingScreen() {
        FragmentActivity a = host(), b = host();
        HintRecordLogicManage.Builder own = new HintRecordLogicManage.Builder(a).setFragmentManager(a.getSupportFragmentManager());
        own.build();
        new HintRecordLogicManage.Builder(b).setFragmentManager(b.getSupportFragmentManager()).build();
        own.build().recordByMobile(a, "138****5678", "张三");
        a.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("dialog_hint_call_tip"));
    }

    @Test
    public void popLayerClosesWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        new com.quavanor.app.fragment.PopLayerDialogFragment.Builder(c.get()).setTitle("跨城带看").build()
                .show(c.get().getSupportFragmentManager(), "pop");
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("pop"));
    }

    @Test
    public void levelChooserReportsTheTappedLevelAndCloses() {
        FragmentActivity a = host();
        final String[] level = {null};
        ChooseCustomerLevelDialogFragment d = new ChooseCustomerLevelDialogFragment.Builder()
                .setSelectListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        level[0] = (String) v.getTag();
                    }
                }).build();
        d.showDialog(a.getSupportFragmentManager(), "level");
        a.getSupportFragmentManager().executePendingTransactions();
        d.getDialog().findViewById(R.id.tv_level_c).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("C", level[0]);
        assertFalse(d.isAdded());
    }

    @Test
    public void levelChooserWithoutListenerStaysOpen() {
        FragmentActivity a = host();
        ChooseCustomerLevelDialogFragment d = new ChooseCustomerLevelDialogFragment.Builder().build();
        d.showDialog(a.getSupportFragmentManager(), "level");
        a.getSupportFragmentManager().executePendingTransactions();
        d.getDialog().findViewById(R.id.tv_level_a).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(d.isAdded());
    }
}
