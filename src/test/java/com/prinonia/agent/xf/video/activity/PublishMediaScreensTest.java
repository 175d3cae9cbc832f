package com.prinonia.agent.xf.video.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent;
import com.prinonia.agent.xf.XfStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Publishing to the info stream: its home by path, and the page after a post is published. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PublishMediaScreensTest {

    @Test
    public void publishHomeOpensByItsPath() {
        XfStandIn.logIn(97L, 121L);
        XfStandIn.routeFromThisApp();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xf/page/publish_media_home").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishMediaHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(PublishMediaHomeActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void finishPageClosesOnDone() {
        Activity caller = XfStandIn.loggedInCaller(97L);
        PublishMediaFinishActivity.launch(caller, 5L); // after the post was published
        PublishMediaFinishActivity activity = XfStandIn.openNext(caller, PublishMediaFinishActivity.class);
        TextView done = (TextView) activity.findViewById(R.id.right_tv);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertEquals(true, activity.isFinishing());
    }

    /** Records the merge results the publish home would get. */
    public static class Results {
        final java.util.List<VideoCompoundSuccessBusEvent> got = new java.util.ArrayList<>();

        @Subscribe
        public void on(VideoCompoundSuccessBusEvent event) {
            got.add(event);
        }
    }

    @Test
    public void chosenVideoGoesToTheMergePageWhichReportsAMissingFile() throws Exception {
        XfStandIn.routeFromThisApp();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xf/page/compound_video").withString("filePath", "/sdcard/DCIM/gone.mp4").navigation(); // a tapped video
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CompoundVideoActivity.class.getName(), intent.getComponent().getClassName());
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            CompoundVideoActivity activity = Robolectric.buildActivity(CompoundVideoActivity.class, intent).setup().get();
            XfStandIn.await(activity::isFinishing);
            assertEquals(1, results.got.size());
            assertFalse(results.got.get(0).isSuccess());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }
}
