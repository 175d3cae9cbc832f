package com.quavanor.app.activity.customer;

import android.widget.RadioGroup;
import android.widget.TabHost;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Importing a customer from the phone: the header switches between the call log and the contacts tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddCustomerByPhoneTest {

    @Test
    public void headerSwitchesTabs() {
        Act_addCustomerByPhone a = Robolectric.buildActivity(Act_addCustomerByPhone.class).setup().get();
        TabHost tabs = (TabHost) a.findViewById(android.R.id.tabhost);
        assertEquals(0, tabs.getCurrentTab());
        RadioGroup group = (RadioGroup) a.findViewById(R.id.rgContactGroup);
        group.check(R.id.rbContact);
        assertEquals(1, tabs.getCurrentTab());
        group.check(R.id.rbCallLog);
        assertEquals(0, tabs.getCurrentTab());
    }
}
