package com.prinonia.agent.mobile.xf.video.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.ijk.XibaVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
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
}
