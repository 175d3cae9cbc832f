package com.prinonia.agent.xf.ui.user;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Registration: the first page, or the store-code page when the caller asks for page 1. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegisterActivityTest {

    @Test
    public void opensOnTheRegisterPage() {
        Activity caller = XfStandIn.caller();
        RegisterActivity.toHere(caller, 0); // the login home's "注册"
        assertEquals("注册", XfStandIn.title(XfStandIn.openNext(caller, RegisterActivity.class)));
    }

    @Test
    public void storeBindingOpensOnTheStoreCodePage() {
        Activity caller = XfStandIn.caller();
        RegisterActivity.toHere(caller, 1); // the apply-cooperation page's "绑定门店" link
        assertEquals("绑定门店码", XfStandIn.title(XfStandIn.openNext(caller, RegisterActivity.class)));
    }
}
