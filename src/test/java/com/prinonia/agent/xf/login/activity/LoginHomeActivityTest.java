package com.prinonia.agent.xf.login.activity;

import android.content.Intent;

import com.prinonia.agent.xf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start page of a logged-out user: its two buttons open login and registration. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginHomeActivityTest {

    @Test
    public void loginOpensTheLoginPage() {
        LoginHomeActivity activity = Robolectric.buildActivity(LoginHomeActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerOpensTheRegistration() {
        LoginHomeActivity activity = Robolectric.buildActivity(LoginHomeActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btn_register).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra(ReRegisterActivity.EXTRA_PHONE));
    }
}
