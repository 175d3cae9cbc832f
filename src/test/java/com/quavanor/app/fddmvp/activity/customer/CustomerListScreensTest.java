package com.quavanor.app.fddmvp.activity.customer;

import android.app.Activity;
import android.widget.TextView;

import com.quavanor.app.chat.ChatScreens;
import com.quavanor.app.fddmvp.fragment.customer.NewHouseCustomerFragment;
import com.quavanor.app.fddmvp.fragment.customer.TotalCustomerFragment;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house customer lists, opened from the customer page and the report form. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomerListScreensTest {
    private Activity host;

    @Before
    public void setUp() {
        ChatScreens.logIn(6001, null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void drain() throws InterruptedException {
        ChatScreens.drain();
    }

    private <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pickingACustomerShowsTheNewHouseCustomers() {
        NewHouseCustomerActivity.start(host, 1, true, "绿地海湾", 9);
        NewHouseCustomerActivity a = next(NewHouseCustomerActivity.class);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("newHouseCustomer") instanceof NewHouseCustomerFragment);
    }

    @Test
    public void allCustomersOpenOnTheGuideTab() {
        TotalCustomerListActivity.start(host, 1, 2);
        TotalCustomerListActivity a = next(TotalCustomerListActivity.class);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("total_customer") instanceof TotalCustomerFragment);
    }
}
