package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.widget.circleprogress.DialProgressNew;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionItem;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.my.adpter.CommissionAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.quavanor.app.manager.UserSpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;
import standin.xf.XfShopEndpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house "my" screens, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyScreensTest {

    private static final String PHONE = "13900000021";
    private StandInServer server;
    private long id;
    private Application app;

    @Before
    public void setUp() throws Exception {
        StartEndpoints.clear();
        id = StartEndpoints.addAgent("agent21", PHONE, "secret21", "钱二一");
        server = XfStandIn.start(new StartEndpoints(), new PasswordCodeEndpoints(), new XfShopEndpoints());
        XfStandIn.logIn(id, 121L);
        app = RuntimeEnvironment.getApplication();
        UserSpManager.getInstance(app).setPhone(PHONE);
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // its list pages wait for their answers on background threads
        server.stop();
    }

    private Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void creditPathOpensTheScoreScreenAndItsRules() throws Exception {
        com.quavanor.app.manager.UserManager.getInstance(app).clearCurrentUser(); // saving does not replace a user another test left cached
        XfStandIn.logIn(id, 121L);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/stand-in/xf/credit").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"agentId\":" + id + ",\"change\":250}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        ARouter.getInstance().build("/xf/agent/credit").navigation(); // the "my" page's level and credit rows
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(com.prinonia.agent.xf.ui.credit.CreditScoreActivity.class.getName(), intent.getComponent().getClassName());
        android.app.Activity score = Robolectric.buildActivity(com.prinonia.agent.xf.ui.credit.CreditScoreActivity.class, intent).setup().get();
        assertEquals("多多信用", text(score, R.id.tvTitle));
        DialProgressNew dial = score.findViewById(R.id.dial_progress_bar2); // the credit: 600 to start, 250 more
        XfStandIn.await(() -> "850".equals(String.valueOf(dial.getHint())));
        assertEquals("850", String.valueOf(dial.getHint()));
        assertEquals("良好", String.valueOf(dial.getUnit()));
        CreditActivity activity = Robolectric.buildActivity(CreditActivity.class).setup().get(); // the 积分 row's page
        assertEquals("我的积分", text(activity, R.id.tvTitle));
        assertEquals("积分规则", text(activity, R.id.right));
        activity.findViewById(R.id.right).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(JsBridgeWebViewActivity.class.getName(), rules.getComponent().getClassName());
    }

    @Test
    public void changingThePasswordChecksTheOldOne() throws Exception {
        Activity settings = caller();
        settings.startActivityForResult(new Intent(settings, Act_modifyLoginPwd.class), 1); // from the settings page
        Act_modifyLoginPwd activity = Robolectric.buildActivity(Act_modifyLoginPwd.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("修改密码", text(activity, R.id.tvTitle));
        ((EditText) activity.findViewById(R.id.activity_change_pwd_old)).setText("wrong1");
        ((EditText) activity.findViewById(R.id.activity_change_pwd_new)).setText("fresh21");
        activity.findViewById(R.id.activity_change_pwd_commit).performClick();
        XfStandIn.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.activity_change_pwd_old)).setText("secret21");
        Thread.sleep(450); // the commit button takes one tap in 400 ms
        activity.findViewById(R.id.activity_change_pwd_commit).performClick();
        XfStandIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, loginCode("fresh21"));
    }

    @Test
    public void aShortNewPasswordIsNotSent() {
        Act_modifyLoginPwd activity = Robolectric.buildActivity(Act_modifyLoginPwd.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_change_pwd_old)).setText("secret21");
        ((EditText) activity.findViewById(R.id.activity_change_pwd_new)).setText("abc");
        activity.findViewById(R.id.activity_change_pwd_commit).performClick();
        assertEquals(app.getString(R.string.tip_unsafe_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensThePasswordPage() {
        Activity my = caller();
        AgentInfoEntity info = new AgentInfoEntity();
        info.agentName = "钱二一";
        SettingAct.toHere(my, info); // the "my" page's settings row
        SettingAct activity = Robolectric.buildActivity(SettingAct.class, shadowOf(my).getNextStartedActivity()).setup().get();
        assertEquals("设置", text(activity, R.id.tvTitle));
        activity.findViewById(R.id.ll_update_password).performClick();
        assertEquals(Act_modifyLoginPwd.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOfASecondHandStoreAgentShowTheOutboundNumberRow() {
        Activity my = caller();
        AgentInfoEntity info = new AgentInfoEntity();
        info.storeSign = 2;
        SettingAct.toHere(my, info);
        SettingAct activity = Robolectric.buildActivity(SettingAct.class, shadowOf(my).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_my_other_phone).getVisibility());
        assertEquals(PHONE, text(activity, R.id.tv_other_phone)); // no outbound number stored: the login phone
        activity.findViewById(R.id.fragment_my_other_phone).performClick();
        assertEquals(BindAxbPhoneNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bugSwitchAsksForTheOverlayPermissionBeforeItTurnsOn() {
        Activity my = caller();
        SettingAct.toHere(my, new AgentInfoEntity());
        SettingAct activity = Robolectric.buildActivity(SettingAct.class, shadowOf(my).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.ll_one_key_upload_bugs).performClick(); // overlays not permitted yet
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertNotNull(asked);
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertFalse(UserSpManager.getInstance(app).isShowOneKeyBugs());
    }

    @Test
    public void applyCooperateLinksToStoreBinding() {
        Activity register = caller();
        register.startActivity(new Intent(register, Act_applyCooperate.class)); // as the registration page does
        Act_applyCooperate activity = Robolectric.buildActivity(Act_applyCooperate.class, shadowOf(register).getNextStartedActivity()).setup().get();
        assertEquals("申请合作", text(activity, R.id.tvTitle));
        TextView tip = (TextView) activity.findViewById(R.id.tv_bind_store);
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals("绑定门店", tip.getText().subSequence(43, 47).toString());
        links[0].onClick(tip);
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authenticationOpensWithItsTitle() {
        Activity reward = caller();
        Act_authentication.toHere(reward, 0);
        Act_authentication activity = Robolectric.buildActivity(Act_authentication.class, shadowOf(reward).getNextStartedActivity()).setup().get();
        assertEquals("实名认证", text(activity, R.id.tvTitle));
    }

    /**
     * The id card photographed for the verification (camera, then its crop) lies in the app's own folders while the
     * form shows it, and is gone once the form is left.
     */
    @Test
    public void theIdCardPictureTakenStaysInTheAppAndGoesWithTheForm() throws Exception {
        // the file provider keeps the roots it resolved first: an earlier test's application's directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo(); // a camera app is there
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity reward = caller();
        Act_authentication.toHere(reward, 0);
        Act_authentication activity = Robolectric.buildActivity(Act_authentication.class, shadowOf(reward).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.authentication_id_picture).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog"))
                .getView().findViewById(R.id.dialog_choose_photo_take).performClick(); // 拍照
        Intent capture = shadowOf(activity).getNextStartedActivity();
        java.io.File photo = com.quavanor.app.ShellScreens.takePicture(capture, 800, 600);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        java.io.File cropped = com.quavanor.app.ShellScreens.takePicture(crop, 274, 169);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isChoosePhoto);
        String own = activity.getExternalFilesDir(null).getCanonicalPath() + "/";
        assertTrue(photo.getCanonicalPath(), photo.getCanonicalPath().startsWith(own));
        assertTrue(cropped.getCanonicalPath(), cropped.getCanonicalPath().startsWith(own));

        activity.finish();
        assertFalse(photo.exists());
        assertFalse(cropped.exists());
    }

    @Test
    public void axbNumberCanBeSavedOnlyWhenItIsAMobileNumber() {
        Activity settings = caller();
        BindAxbPhoneNumberActivity.toHere(settings);
        BindAxbPhoneNumberActivity activity = Robolectric.buildActivity(BindAxbPhoneNumberActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("我的外呼号码", text(activity, R.id.tvTitle));
        EditText tel = (EditText) activity.findViewById(R.id.edt_axb_tel);
        tel.setText("12912345678");
        assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
        tel.setText("13912345678");
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void commissionPageShowsItsTitle() {
        Activity my = caller();
        MyCommsionAct.toHere(my, "app://agent.a.xf/my"); // the "my" page's commission row
        MyCommsionAct activity = Robolectric.buildActivity(MyCommsionAct.class, shadowOf(my).getNextStartedActivity()).setup().get();
        assertEquals("新房佣金", text(activity, R.id.tvTitle));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("commission"));
    }

    @Test
    public void aReusedCommissionRowShowsItsOwnDeal() {
        CommissionItem sold = commission("孙一", "13900000031", "徐汇云锦", "2000", "765.5"); // 1,234.50 unsettled
        CommissionItem settled = commission(null, "13900000032", "滨江壹号院", "500", "500");
        CommissionAdapter adapter = new CommissionAdapter(caller());
        adapter.setList(Arrays.asList(sold, settled));
        View row = adapter.getView(1, adapter.getView(0, null, null), null); // the list reuses the first row's view
        assertEquals(" (13900000032)", ((TextView) row.findViewById(R.id.tv_userinfo)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_building)).getText().toString().endsWith("滨江壹号院"));
        assertTrue(((TextView) row.findViewById(R.id.tv_comission_not_calculated)).getText().toString().endsWith("0.00"));
    }

    private static CommissionItem commission(String name, String mobile, String project, String total, String paid) {
        CommissionItem item = new CommissionItem();
        item.custName = name;
        item.custMobile = mobile;
        item.projectName = project;
        item.totalPayAmount = total;
        item.totalPaidAmount = paid;
        item.status = 1;
        return item;
    }

    @Test
    public void advanceCommissionHostsItsList() {
        ACT_AdvanceCommsion activity = Robolectric.buildActivity(ACT_AdvanceCommsion.class).setup().get();
        assertEquals("app://agent.a.xf/commissionAhead", activity.getCurrentPageURL());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tagsPageReturnsTheChosenTags() {
        Activity info = caller();
        TagList[] all = {new TagList("专业,热情", "自我描述"), new TagList("免费接送", "特色服务"), new TagList("", "自定义标签")}; // one per group
        MyTagsActivity.toHere(info, all, new String[] {"专业"}, 7); // from the profile page
        MyTagsActivity activity = Robolectric.buildActivity(MyTagsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("个性标签(最多6个)", text(activity, R.id.tvTitle));
        activity.findViewById(R.id.llRight).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[] {"专业"}, shadowOf(activity).getResultIntent().getStringArrayExtra(MyTagsActivity.SELECT_TAGS));
    }

    @Test
    public void profileOpensByItsPath() {
        ARouter.getInstance().build("/xf/agent/myinfo").navigation(); // the credit page's "完善资料" task
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void userImageShowsTheStoredAvatar() {
        UserSpManager.getInstance(app).setAvatarUrl("https://img.example/a.jpg");
        Act_userImage activity = Robolectric.buildActivity(Act_userImage.class).setup().get();
        assertNotNull(activity.findViewById(R.id.activity_image_photo));
        assertFalse(activity.isFinishing());
    }

    private int loginCode(String password) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/agents/" + PHONE + "/login").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"password\":\"" + password + "\"}").getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return com.alibaba.fastjson.JSONObject.parseObject(body).getIntValue("code");
    }
}
