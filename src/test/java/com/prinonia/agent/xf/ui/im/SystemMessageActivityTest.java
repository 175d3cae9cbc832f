package com.prinonia.agent.xf.ui.im;

import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The system messages page: titled by the kind of message it was opened for. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SystemMessageActivityTest {

    @After
    public void tearDown() throws InterruptedException {
        com.prinonia.agent.xf.XfStandIn.drainLoads(); // each page's notice list waits on a background thread for its answer
    }

    private SystemMessageActivity open(int type) {
        return Robolectric.buildActivity(SystemMessageActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String title(SystemMessageActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void eachKindHasItsTitleAndPage() {
        SystemMessageActivity owners = open(6);
        assertEquals("预约业主", title(owners));
        assertTrue(owners.getCurrentPageURL().startsWith("app://agent.a.xf/reservationOwner?agentId="));
        assertEquals("通知提醒", title(open(3)));
        assertEquals("新房客户进度", title(open(5)));
        assertEquals("资讯", title(open(10)));
    }

    @Test
    public void leavingItOpensTheMainScreenWhenThatIsNotRunning() {
        com.quavanor.app.ui.MainActivity.isRunning = false; // opened from a push, the app not started
        SystemMessageActivity page = open(3);
        page.finish();
        assertEquals(com.quavanor.app.ui.MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
