package com.quavanor.app.activity.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.HostConfig;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import standin.StandInServer;
import standin.shell.AppEndpoints;
import standin.shell.CommissionEndpoints;
import standin.shell.MyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my-page screens, each opened as its caller opens it: what it shows, what it sends, where it leads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyScreensTest {

    private static MyEndpoints my;
    private static CommissionEndpoints commissions;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        my = new MyEndpoints();
        commissions = new CommissionEndpoints();
        server = new StandInServer(0).start(my, new AppEndpoints(), commissions);
        commissions.addCommission(1001, "77", "王五", "13500000005", "阳光花园", 10000);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        HostConfig.httpIp = "127.0.0.1";
        HostConfig.httpPort = server.getPort();
        com.prinonia.agent.xf.XfStandIn.pointAt(server);
        User user = new User();
        user.serverId = 1001;
        user.token = "token-1001";
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
    }

    @After
    public void settleLoads() throws InterruptedException {
        ShellScreens.settle();
    }

    private static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        return ShellScreens.open(screen, start);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aboutShowsTheServicePhone() throws Exception {
        Act_aboutQuavanor screen = open(Act_aboutQuavanor.class, a -> Act_aboutQuavanor.start(a, null));
        assertEquals("关于", title(screen));
        TextView phone = (TextView) screen.findViewById(R.id.activity_about_phone);
        ShellScreens.waitFor(() -> phone.getText().toString().contains("400-000-0000"));
        assertEquals("联系电话:400-000-0000", phone.getText().toString());
    }

    @Test
    public void cooperationApplicationIsSent() throws Exception {
        Act_applyCooperate screen = open(Act_applyCooperate.class, new Intent());
        assertEquals("申请合作", title(screen));
        ((EditText) screen.findViewById(R.id.et_shopowner_name)).setText("郑九");
        ((EditText) screen.findViewById(R.id.et_shopowner_phone)).setText("13600000009");
        ((EditText) screen.findViewById(R.id.et_shop_name)).setText("九号门店");
        ((TextView) screen.findViewById(R.id.et_shop_city)).setText("苏州市");
        int before = my.applications.size();
        screen.findViewById(R.id.commit).performClick();
        ShellScreens.waitFor(() -> my.applications.size() > before);
        assertEquals("九号门店", my.applications.get(before).getString("storeName"));
    }

    @Test
    public void pointsOpenTheirRules() {
        Act_myPoint screen = open(Act_myPoint.class, a -> Act_myPoint.start(a, 120));
        assertEquals("积分", title(screen));
        assertEquals("积分规则", ((TextView) screen.findViewById(R.id.right)).getText().toString());
        screen.findViewById(R.id.right).performClick();
        Act_myPointRule rules = open(Act_myPointRule.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("积分规则", title(rules));
    }

    @Test
    public void profileOpensThePasswordChange() {
        Act_userInfo screen = open(Act_userInfo.class, new Intent());
        assertEquals("个人资料", title(screen));
        screen.findViewById(R.id.activity_info_password).performClick();
        Act_modifyLoginPwd pwd = open(Act_modifyLoginPwd.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("修改密码", title(pwd));
        Act_userImage avatar = open(Act_userImage.class, new Intent());
        assertTrue(((android.widget.ImageView) avatar.findViewById(R.id.activity_image_photo)).getDrawable() != null);
    }

    @Test
    public void avatarCropIsWrittenApartFromThePickedPicture() {
        Act_userInfo screen = open(Act_userInfo.class, new Intent());
        android.net.Uri picked = android.net.Uri.fromFile(new java.io.File(screen.getCacheDir(), "picked.jpg"));
        screen.onActivityResult(Act_userInfo.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(picked));
        android.net.Uri output = shadowOf(screen).getNextStartedActivity().getParcelableExtra("output");
        assertEquals(screen.photoUri, output); // the uri the crop result is read from
        assertTrue(!picked.equals(output));
    }

    @Test
    public void commissionScreens() {
        assertEquals("我的佣金", title(open(Act_commsion.class, Act_commsion::start)));
        assertEquals("佣金", title(open(Act_myCommsion.class, a -> Act_myCommsion.start(a, "app://agent.a.xf/my"))));
        assertEquals("申请授信结佣", title(open(Act_commissionJunction.class, a -> Act_commissionJunction.start(a, Act_commissionJunction.MODE_AUTHORIZATION))));
    }

    @Test
    public void advanceCommissionIsAppliedFor() throws Exception {
        ACT_AdvanceCommsion list = open(ACT_AdvanceCommsion.class, new Intent());
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("advance") != null);

        ACT_AdvanceComissionDetail detail = open(ACT_AdvanceComissionDetail.class, new Intent().putExtra("commssionId", "77"));
        assertEquals("提前结佣", title(detail));
        TextView project = (TextView) detail.findViewById(R.id.tv_deal_project);
        ShellScreens.waitFor(() -> project.getText().toString().contains("阳光花园"));
        detail.findViewById(R.id.bt_commit).performClick();
        ShellScreens.waitFor(detail::isFinishing);
        assertEquals("8000.0", commissions.commissions.get(1001L).get("77").getString("appliedBalance"));

        Intent next = shadowOf(detail).getNextStartedActivity();
        ACT_AdvanceWithdraw withdraw = open(ACT_AdvanceWithdraw.class, next);
        assertEquals("王五", ((TextView) withdraw.findViewById(R.id.tv_customer_info)).getText().toString());
        assertEquals("阳光花园", ((TextView) withdraw.findViewById(R.id.tv_chengjiao_project)).getText().toString());
        withdraw.findViewById(R.id.bt_finish).performClick();
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void levelRankFeedbackMessagesShopShare() {
        assertEquals("排行榜", title(open(Act_rank.class, Act_rank::start)));
        Act_feedBack feedback = open(Act_feedBack.class, new Intent());
        assertEquals("常见问题", ((TextView) feedback.findViewById(R.id.right)).getText().toString());
        assertEquals("消息列表", title(open(Act_messageRecord.class, new Intent())));
        assertEquals("老带新赚积分", title(open(Act_userShareApp.class, Act_userShareApp::start)));
    }

    @Test
    public void microShopListsTheAgentsHouses() throws Exception {
        com.alibaba.fastjson.JSONObject flat = new com.alibaba.fastjson.JSONObject();
        flat.put("flatId", 51);
        flat.put("flatName", "翠湖天地");
        flat.put("flatType", "3室2厅");
        flat.put("flatArea", 120);
        flat.put("flatPrice", 35000);
        my.microShops.put("1001", new java.util.ArrayList<>(java.util.Collections.singletonList(flat)));
        Act_microShop screen = open(Act_microShop.class, a -> Act_microShop.start(a, 1));
        android.widget.ListView list = (android.widget.ListView) screen.getSupportFragmentManager().findFragmentByTag("main_fragment").getView();
        ShellScreens.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("翠湖天地 3室2厅 120㎡ 35000元/㎡", list.getAdapter().getItem(0));
    }

    @Test
    public void levelFollowsTheDealsOfTheYear() throws Exception {
        ACT_AgentLevel screen = open(ACT_AgentLevel.class, ACT_AgentLevel::start);
        assertEquals("我的等级", title(screen));
        TextView rank = (TextView) screen.findViewById(R.id.tv_rank_dec);
        ShellScreens.waitFor(() -> rank.getText().length() > 0);
        // One deal (commission 77) in the last 12 months: a plain agent, one deal short of bronze.
        assertEquals("普通经纪人", rank.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_tips)).getText().toString().contains("铜牌经纪人还差1单"));
    }
}
