package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.ListView;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.utils.TestUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The part's developer pages (declared, reached by no menu): each opens; the test list opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class EsfDevScreensTest {

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
    }

    private static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
    }

    @Test
    public void theTestListOpensItsEntries() {
        EsfTestMainActivity page = open(EsfTestMainActivity.class);
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EsfTestMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOtherDeveloperPagesOpen() {
        EsfMainTestActivity main = open(EsfMainTestActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("esf_main_fragment"));
        assertFalse(open(EsfQiNiuTestActivity.class).isFinishing());
        assertFalse(open(MengCengTestActivity.class).isFinishing());
        assertFalse(open(TestSlideActivity.class).isFinishing());
        assertFalse(open(com.prinonia.mobile.esfagent.renthouse.activity.TestActivity.class).isFinishing());
        LargeImageBrowseActivity empty = open(LargeImageBrowseActivity.class); // no pictures passed
        assertTrue(EsfScreens.texts(empty).toString(), EsfScreens.shows(empty, "无图片"));
    }

    @Test
    public void theAddressDialogStaysOpenWhenThePortIsLeftEmpty() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build shows it
        int port = IpAddress.getInstance().getIpInfo().jsonPort;
        TestUtils.modifyIpAddress(open(EsfMainTestActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EsfScreens.withText(dialog.getWindow().getDecorView(), "修改").performClick(); // the port field left empty
        assertTrue(dialog.isShowing());
        assertEquals(port, IpAddress.getInstance().getIpInfo().jsonPort);
    }
}
