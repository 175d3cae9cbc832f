package com.prinonia.agent.xf.ui.im;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.prinonia.agent.xf.ui.im.fragment.PropertyDialyFragment;
import com.prinonia.agent.xf.ui.widget.CollapsibleLinearView;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house message screens: project news, reminders, project reviews and the message centre. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImScreensTest {

    private StandInServer server;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent71", "13900000071", new standin.shell.PropertyEndpoints()); // the comments (楼盘点评)
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // 楼盘动态 (projectNewsOpens) waits for its page on a background thread: once the stand-in stops, forever
        server.stop();
    }

    @Test
    public void projectNewsOpens() {
        ACT_PostsDynamic.toHere(caller);
        assertEquals("楼盘动态", XfStandIn.title(XfStandIn.openNext(caller, ACT_PostsDynamic.class)));
    }

    /** 楼盘动态's comment rows: a reply whose target name comes with spaces around it still renders. */
    @Test
    public void aReplyToANameWithSpacesRenders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopicCommentVo reply = new TopicCommentVo();
        reply.userName = "张三";
        reply.targetUserName = " 李四 ";
        reply.commentContent = "好房";
        assertEquals("张三回复李四：好房", new CollapsibleLinearView(activity).showContent(0, reply, activity, 7));
    }

    @Test
    public void remindersOpen() {
        PostNewsActivity.toHere(caller);
        assertEquals("提醒", XfStandIn.title(XfStandIn.openNext(caller, PostNewsActivity.class)));
    }

    @Test
    public void messageCentreOpens() {
        MessageCenterActivity.toHere(caller);
        assertFalse(XfStandIn.openNext(caller, MessageCenterActivity.class).isFinishing());
    }

    @Test
    public void projectReviewsOpenForTheProject() {
        PropertyDialyActivity.toHere(caller, 1, 12);
        assertFalse(XfStandIn.openNext(caller, PropertyDialyActivity.class).isFinishing());
    }

    /** 我的楼盘点评 with a full page of the agent's comments: the next page, which comes empty, leaves them shown. */
    @Test
    public void myReviewsStayShownWhenTheNextPageIsEmpty() throws Exception {
        long agentId = UserManager.getInstance(RuntimeEnvironment.getApplication()).findCurrentUser().serverId;
        for (int i = 1; i <= 15; i++) { // the list's page size
            server.state.articles.add(new JSONObject().fluentPut("articleId", i).fluentPut("houseId", 12).fluentPut("houseName", "滨江壹号院")
                    .fluentPut("agentId", agentId).fluentPut("content", "点评" + i).fluentPut("attachs", new JSONArray()).fluentPut("articleStatus", 1));
        }
        PropertyDialyActivity.toHere(caller, PropertyDialyActivity.TYPE_MY);
        PropertyDialyActivity reviews = XfStandIn.openNext(caller, PropertyDialyActivity.class);
        PropertyDialyFragment list = (PropertyDialyFragment) reviews.getSupportFragmentManager().findFragmentById(R.id.fragment_property_dialy);
        XfStandIn.await(() -> list.getmAdapter().getList() != null && list.getmAdapter().getList().size() == 15);
        list.onLoad(); // scrolled to the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // its footer's redraw
        boolean[] redrawn = {false};
        list.getmAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        View noData = reviews.findViewById(R.id.noData);
        ShellScreens.waitFor(() -> redrawn[0] || noData.getVisibility() == View.VISIBLE, // the next page came
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)));
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void reviewFormOpensByItsPath() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xf/house/dialysubmit").navigation(); // the credit page's "写点评" task
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PropertyDialySubmitActivity.class.getName(), intent.getComponent().getClassName());
        PropertyDialySubmitActivity activity = Robolectric.buildActivity(PropertyDialySubmitActivity.class, intent).setup().get();
        assertEquals("发布楼盘点评", XfStandIn.title(activity));
        // the pictures' grid holds its add slot: the picture without the delete mark
        android.view.View slot = ((android.view.ViewGroup) activity.findViewById(com.prinonia.agent.xf.R.id.rv_images)).getChildAt(0);
        assertTrue(slot.findViewById(com.prinonia.agent.xf.R.id.iv_picture).isShown());
        assertEquals(android.view.View.GONE, slot.findViewById(com.prinonia.agent.xf.R.id.rl_delete).getVisibility());
    }
}
