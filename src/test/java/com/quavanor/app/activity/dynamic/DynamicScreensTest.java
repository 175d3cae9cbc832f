package com.quavanor.app.activity.dynamic;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quavanor.app.fragment.PostsInfoFragment;

import java.util.List;

import standin.StandInServer;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.shown;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new post's picture picker and the post detail, opened as the post screens open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DynamicScreensTest {

    /** With nothing picked the confirm is off; "完成" then hands back an empty selection. */
    @Test
    public void picturePickerStartsWithNothingPicked() {
        Activity post = caller();
        Act_dynamicChoicePicture.launch(post, 2, 9);
        Act_dynamicChoicePicture picker = Robolectric.buildActivity(Act_dynamicChoicePicture.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        TextView confirm = (TextView) picker.findViewById(R.id.right);
        assertEquals("完成", confirm.getText().toString());
        assertFalse(confirm.isClickable());
        assertEquals(0, ((GridView) picker.findViewById(R.id.gridview)).getAdapter().getCount());

        picker.returnSelected();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("datas")).size());
    }

    /** A tapped news post opens its detail, for a result, titled "详情". */
    @Test
    public void postDetailKeepsThePostId() {
        Activity news = caller();
        Act_dynamicDetail.launch(news, 42, 18);
        assertEquals(18, shadowOf(news).getNextStartedActivityForResult().requestCode);
        Act_dynamicDetail detail = Robolectric.buildActivity(Act_dynamicDetail.class,
                shadowOf(news).peekNextStartedActivity()).setup().get();
        assertEquals(42, detail.getPostId());
        assertEquals("详情", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The detail shows the one post asked for, loaded from the server. */
    @Test
    public void postDetailShowsThePost() throws Exception {
        StandInServer server = com.quavanor.app.ShellScreens.communityServer();
        try {
            signIn(server);
            Act_dynamicDetail detail = Robolectric.buildActivity(Act_dynamicDetail.class,
                    new android.content.Intent().putExtra("mPostVoId", 2)).setup().get();
            PostsInfoFragment post = (PostsInfoFragment) detail.getSupportFragmentManager()
                    .findFragmentByTag("PostsInfoFragment");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            waitFor(() -> shown(post) > 0);
            assertEquals(1, shown(post));
            assertEquals("赵六", post.getItem(0).userName);
        } finally {
            server.stop();
        }
    }
}
