package com.prinonia.agent.mobile.xf.video.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.ijk.XibaVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The full-screen video page of "/common/page/play_video". */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommonPlayVideoActivityTest {

    @Test
    public void playsTheGivenVideoFullScreen() {
        Intent intent = new Intent().putExtra(CommonPlayVideoActivity.EXTRA_URL, "http://127.0.0.1/v.mp4")
                .putExtra(CommonPlayVideoActivity.EXTRA_TYPE, 1);
        CommonPlayVideoActivity activity = Robolectric.buildActivity(CommonPlayVideoActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof XibaVideoPlayer);
    }

    @Test
    public void withoutAVideoThePageCloses() {
        CommonPlayVideoActivity activity = Robolectric.buildActivity(CommonPlayVideoActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** A list page's tap (PublishMediaHomeActivity: prepareToNewPage, then mType 2 with no url) hands its player over. */
    @Test
    public void typeTwoTakesOverTheListPlayer() {
        XibaMediaPlayerListManager list = XibaMediaPlayerListManager.getInstance(RuntimeEnvironment.getApplication());
        FrameLayout item = new FrameLayout(RuntimeEnvironment.getApplication());
        try {
            list.start("http://127.0.0.1/v.mp4", 0, item, new FrameLayout.LayoutParams(100, 100));
            XibaVideoPlayer player = (XibaVideoPlayer) item.getChildAt(0);
            list.prepareToNewPage("list");
            Intent intent = new Intent().putExtra(CommonPlayVideoActivity.EXTRA_TYPE, 2);
            CommonPlayVideoActivity activity = Robolectric.buildActivity(CommonPlayVideoActivity.class, intent).setup().get();
            assertFalse(activity.isFinishing());
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertSame(player, root.getChildAt(0));
        } finally {
            list.release();
        }
    }
}
