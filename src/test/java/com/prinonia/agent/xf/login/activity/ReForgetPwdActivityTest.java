package com.prinonia.agent.xf.login.activity;

import android.content.Intent;

import com.prinonia.agent.xf.login.fragment.PageForgetPwdFragment;
import com.prinonia.agent.xf.login.fragment.PageInputNewPwdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password: the phone page first, the new-password page after the code, then back to login. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReForgetPwdActivityTest {

    private ReForgetPwdActivity open() {
        Intent intent = new Intent().putExtra(ReForgetPwdActivity.EXTRA_PHONE, "13800001111");
        ReForgetPwdActivity activity = Robolectric.buildActivity(ReForgetPwdActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void opensOnThePhonePageWithTheNumber() {
        ReForgetPwdActivity activity = open();
        PageForgetPwdFragment page = (PageForgetPwdFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PageForgetPwdFragment.TAG);
        assertNotNull(page);
        assertEquals("13800001111", page.getViewModel().phone.get());
    }

    @Test
    public void savedPasswordReturnsToTheLoginPageThatOpenedIt() {
        ReForgetPwdActivity activity = open();
        activity.toInputNewPwdFragment("13800001111", "1234");
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PageInputNewPwdFragment.TAG));
        activity.onPasswordChanged("13800001111");
        assertNull(shadowOf(activity).getNextStartedActivity()); // no second login page over the first
        assertTrue(activity.isFinishing());
    }
}
