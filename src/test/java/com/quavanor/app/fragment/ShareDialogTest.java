package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quavanor.app.utils.EnumUtils;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The app shell's share sheet: copying the link, and which channels its flags show. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShareDialogTest {

    private ShareDialog open(FragmentActivity a, int flags, ShareDialog.OnShareResultListener l) {
        ShareDialog d = new ShareDialog();
        d.setShareContent("好盘推荐", "来看看", "http://share.example/p/7", null, flags);
        d.setOnShareResultListener(l);
        d.show(a.getSupportFragmentManager(), "share_dialog");
        a.getSupportFragmentManager().executePendingTransactions();
        return d;
    }

    @Test
    public void copyPutsTheLinkOnTheClipboardAndReportsTheShare() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] from = {0};
        ShareDialog d = open(a, 0, new ShareDialog.OnShareResultListener() {
            @Override
            public void onShareSuccess(int f) {
                from[0] = f;
            }
        });
        d.getDialog().findViewById(R.id.dialog_share_copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/p/7", cm.getText().toString());
        assertEquals(EnumUtils.ShareTarget.UNKNOWN_VALUE, from[0]);
        assertFalse(d.isAdded());
    }

    /** The bits as WebViewActivity.handleUrl makes them of a page's "type=wxFriend|sms": friend 2, sms 8 (moments 1). */
    @Test
    public void friendAndSmsBitsShowThoseButNotMoments() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialog d = open(a, 2 | 8, null);
        assertEquals(View.VISIBLE, d.getDialog().findViewById(R.id.dialog_share_weixin).getVisibility());
        assertEquals(View.VISIBLE, d.getDialog().findViewById(R.id.dialog_share_sms).getVisibility());
        assertEquals(View.GONE, d.getDialog().findViewById(R.id.dialog_share_moments).getVisibility());
        assertEquals(View.GONE, d.getDialog().findViewById(R.id.dialog_share_weibo).getVisibility());
    }
}
