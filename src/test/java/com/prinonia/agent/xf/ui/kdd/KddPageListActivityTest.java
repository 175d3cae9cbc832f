package com.prinonia.agent.xf.ui.kdd;

import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The new-house "客多多" page: its title, the guide action hidden, and no rule page without a rule address. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KddPageListActivityTest {

    /** The page is one of a logged-in agent's: its lists ask for the agent's id. */
    @Before
    public void signIn() {
        com.quavanor.app.model.User agent = new com.quavanor.app.model.User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        com.quavanor.app.manager.UserManager users = com.quavanor.app.manager.UserManager.getInstance(RuntimeEnvironment.getApplication());
        users.clearCurrentUser();
        users.saveAndSetCurrentUser(agent);
    }

    @Test
    public void opensWithItsTitleAndNoGuide() {
        KddPageListActivity activity = Robolectric.buildActivity(KddPageListActivity.class).setup().get();
        assertEquals("客多多", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView guide = (TextView) activity.findViewById(R.id.right);
        assertEquals("使用指南", guide.getText().toString());
        assertEquals(View.GONE, guide.getVisibility());
        activity.findViewById(R.id.llRight).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
