package com.quavanor.app.fddmvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavanor.app.chat.ChatScreens;
import com.quavanor.app.fddmvp.bean.TagList;
import com.quavanor.app.fddmvp.fragment.my.MyTagsFragment;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's profile and its tags, opened from the "mine" page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileScreensTest {
    private Activity host;

    @Before
    public void setUp() {
        ChatScreens.logIn(5001, null);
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
    public void profileOpens() {
        UserInfoActivity.launch(host, 0);
        UserInfoActivity a = next(UserInfoActivity.class);
        assertEquals("个人资料", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void tagsScreenHostsTheTagPicker() {
        TagList[] all = {new TagList("专业", "1"), new TagList("热情", "1"), new TagList("准时", "1")};
        MyTagsActivity.start(host, all, new String[]{"热情"}, 3);
        MyTagsActivity a = next(MyTagsActivity.class);
        assertEquals("个性标签(最多6个)", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("my_tags") instanceof MyTagsFragment);
    }
}
