package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.HostConfig;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.shell.MyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward (成交奖) screens: withdraw password, bank card, bank and city choice, refunds, real-name verification. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BonusScreensTest {

    private static MyEndpoints my;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        my = new MyEndpoints();
        server = new StandInServer(0).start(my);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Agent 1001 signed in, both address settings pointed at the stand-in, its state cleared. */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        HostConfig.httpIp = "127.0.0.1";
        HostConfig.httpPort = server.getPort();
        User user = new User();
        user.serverId = 1001;
        user.token = "token-1001";
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
        my.withdrawPasswords.clear();
        my.withdrawAccounts.clear();
        server.state.addAgent(1001).token = user.token;
        server.state.agent(1001).idCard = null;
        my.rebacks.clear();
        Act_setTixianPassword.rewardAccount = null;
        // the file provider keeps the roots it resolved first: an earlier test's application's directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    @org.junit.After
    public void settleLoads() throws InterruptedException {
        com.quavanor.app.ShellScreens.settle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        com.quavanor.app.ShellScreens.waitFor(done);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void passwordMenuOpensForgetAndModify() {
        Act_tixianPassword screen = open(Act_tixianPassword.class);
        screen.findViewById(R.id.ll_forget_tixian_pwd).performClick();
        assertEquals(Act_forgetPassword.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.ll_modify_tixian_pwd).performClick();
        assertEquals(Act_resetPassword.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstPasswordIsSetWithTheNewCard() throws Exception {
        RewardAccountVo card = new RewardAccountVo();
        card.bankName = "招商银行";
        card.cardNumber = "6225880012345678";
        Act_setTixianPassword.rewardAccount = card;
        Act_setTixianPassword screen = open(Act_setTixianPassword.class);
        type(screen, R.id.pwd_new, "123456");
        type(screen, R.id.pwd_new_repeat, "123456");
        screen.findViewById(R.id.pwd_save).performClick();
        waitFor(screen::isFinishing);
        assertEquals("123456", my.withdrawPasswords.get("token-1001"));
        assertEquals("6225880012345678", my.withdrawAccounts.get("token-1001").getString("cardNumber"));
    }

    @Test
    public void resetNeedsTheOldPassword() throws Exception {
        my.withdrawPasswords.put("token-1001", "111111");
        Act_resetPassword screen = open(Act_resetPassword.class);
        type(screen, R.id.pwd_old, "999999");
        type(screen, R.id.pwd_new, "222222");
        type(screen, R.id.pwd_new_repeat, "222222");
        screen.findViewById(R.id.pwd_save).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("111111", my.withdrawPasswords.get("token-1001"));

        type(screen, R.id.pwd_old, "111111");
        screen.findViewById(R.id.pwd_save).performClick();
        waitFor(screen::isFinishing);
        assertEquals("222222", my.withdrawPasswords.get("token-1001"));
    }

    @Test
    public void forgottenPasswordIsResetByTheIdCard() throws Exception {
        JSONObject card = new JSONObject();
        card.put("readName", "张三");
        card.put("idCard", "11010519491231002X");
        card.put("idVerifyStatus", 1);
        server.state.agent(1001).idCard = card;
        my.withdrawPasswords.put("token-1001", "111111");
        Act_forgetPassword screen = open(Act_forgetPassword.class);
        type(screen, R.id.pwd_old, "11010519491231002x");
        type(screen, R.id.pwd_new, "333333");
        type(screen, R.id.pwd_new_repeat, "333333");
        screen.findViewById(R.id.pwd_save).performClick();
        waitFor(screen::isFinishing);
        assertEquals("333333", my.withdrawPasswords.get("token-1001"));
    }

    @Test
    public void newCardWithoutPasswordGoesOnToSetOne() {
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setRewardAccountData(null);
        Act_bindBank screen = open(Act_bindBank.class);
        ((TextView) screen.findViewById(R.id.et_bank)).setText("中国银行");
        TextView city = (TextView) screen.findViewById(R.id.et_city);
        city.setText("苏州市");
        city.setTag(5L);
        type(screen, R.id.et_user, "张三");
        type(screen, R.id.et_card, "6216 6100 0001 2345");
        screen.findViewById(R.id.commit_form).performClick();
        assertEquals(Act_setTixianPassword.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("6216610000012345", Act_setTixianPassword.rewardAccount.cardNumber);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bankCardShowsTheLastDigits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_bankCard.class)
                .putExtra("bank_name", "中国银行").putExtra("bank_account", "6216610000012345");
        Act_bankCard screen = Robolectric.buildActivity(Act_bankCard.class, intent).setup().get();
        assertEquals("中国银行", ((TextView) screen.findViewById(R.id.tv_bank_type)).getText().toString());
        assertEquals("**** **** **** 2345", ((TextView) screen.findViewById(R.id.tv_bank_account)).getText().toString());
    }

    @Test
    public void choosingABankReturnsIt() throws Exception {
        Act_choiceBankType screen = open(Act_choiceBankType.class);
        waitFor(() -> screen.cities != null);
        assertEquals(my.banks.size(), screen.cities.size());
        withText(screen.getWindow().getDecorView(), "招商银行").performClick();
        assertTrue(screen.isFinishing());
        assertEquals("招商银行", shadowOf(screen).getResultIntent().getStringExtra("bankName"));
    }

    @Test
    public void choosingACityReturnsIt() throws Exception {
        Act_choiceBankCity screen = open(Act_choiceBankCity.class);
        waitFor(() -> withText(screen.getWindow().getDecorView(), "苏州市") != null);
        withText(screen.getWindow().getDecorView(), "苏州市").performClick();
        assertTrue(screen.isFinishing());
        assertEquals("苏州市", shadowOf(screen).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void refundsAreListed() throws Exception {
        JSONObject reback = new JSONObject();
        reback.put("customerName", "王五");
        reback.put("houseName", "阳光花园");
        reback.put("orderId", 9);
        reback.put("rawBalance", 1200);
        reback.put("currentBalance", 800);
        reback.put("rebackMoney", -400);
        my.rebacks.put("1001", new ArrayList<>(java.util.Collections.singletonList(reback)));
        Act_RebackMoney screen = open(Act_RebackMoney.class);
        ListView list = ((PullToRefreshEndlessListView) screen.getSupportFragmentManager().findFragmentByTag("reback")
                .getView().findViewById(R.id.ptrListView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aSecondPageOfRefundsRepeatsNoEntry() throws Exception {
        my.rebacks.put("1001", new ArrayList<>());
        for (int i = 0; i < 16; i++) {
            JSONObject reback = new JSONObject();
            reback.put("orderId", i);
            my.rebacks.get("1001").add(reback);
        }
        Act_RebackMoney screen = open(Act_RebackMoney.class);
        com.quavanor.app.fragment.my.reward.RebackMoneyFragment refunds = (com.quavanor.app.fragment.my.reward.RebackMoneyFragment)
                screen.getSupportFragmentManager().findFragmentByTag("reback");
        waitFor(() -> refunds.getDataCount() == 16);
        refunds.onLoadMore(); // the list scrolled to its end
        PullToRefreshEndlessListView list = (PullToRefreshEndlessListView) refunds.getView().findViewById(R.id.ptrListView);
        waitFor(() -> list.isLoadedAll() || refunds.getDataCount() > 16);
        assertEquals(16, refunds.getDataCount());
    }

    @Test
    public void verifiedIdCardIsShown() throws Exception {
        JSONObject card = new JSONObject();
        card.put("readName", "张三");
        card.put("idCard", "11010519491231002X");
        card.put("idVerifyStatus", 1);
        server.state.agent(1001).idCard = card;
        Act_authentication screen = open(Act_authentication.class);
        EditText name = (EditText) screen.findViewById(R.id.authentication_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
    }

    /**
     * The id card photographed for the verification (camera, then its crop) lies in the app's own folders while the
     * form shows it, and is gone once the form is left.
     */
    @Test
    public void theIdCardPictureTakenStaysInTheAppAndGoesWithTheForm() throws Exception {
        Act_authentication screen = open(Act_authentication.class);
        screen.findViewById(R.id.authentication_id_picture).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照
        Intent camera = shadowOf(screen).getNextStartedActivity();
        java.io.File picture = com.quavanor.app.ShellScreens.takePicture(camera, 800, 600);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(picture, com.quavanor.app.ShellScreens.takePicture(crop, 274, 169));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(screen.pictureSelected);
        String path = picture.getCanonicalPath();
        assertTrue(path, path.startsWith(screen.getExternalFilesDir(null).getCanonicalPath() + "/")
                || path.startsWith(screen.getFilesDir().getCanonicalPath() + "/") || path.startsWith(screen.getCacheDir().getCanonicalPath() + "/"));

        screen.finish();
        assertTrue(path, !picture.exists());
    }

    /** The bank card screen's account load reads the bound card through the reward account call (ApiClient.getAccount). */
    @Test
    public void bankCardLoadKeepsTheBoundCard() throws Exception {
        JSONObject card = new JSONObject();
        card.put("bankName", "中国银行");
        card.put("cardNumber", "6216610000012345");
        card.put("cardHolder", "张三");
        my.withdrawAccounts.put("token-1001", card);
        UserSpManager sp = UserSpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.setRewardAccountData(null);
        open(Act_bankCard.class).loadBankInfo();
        waitFor(() -> !android.text.TextUtils.isEmpty(sp.getRewardAccountData()));
        RewardAccountVo kept = (RewardAccountVo) com.quavanor.app.utils.AppUtils.deserialize(sp.getRewardAccountData());
        assertTrue(kept.isBindBank);
        assertEquals("张三", kept.cardHolder);
        assertEquals("2345", kept.cardNumber);
        sp.setRewardAccountData(null);
    }

    /**
     * With the withdraw password set, the bank form binds its card to the withdraw account that Act_tixian reads
     * (/agent/bonus/withdraw-account); the reward page's next load keeps it, and the form opens filled with it.
     */
    @Test
    public void aBoundCardFillsTheBankFormAfterTheRewardPageLoads() throws Exception {
        my.withdrawPasswords.put("token-1001", "123456");
        UserSpManager sp = UserSpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.setRewardAccountData(null);
        open(Act_reward.class);
        waitFor(() -> !android.text.TextUtils.isEmpty(sp.getRewardAccountData()));
        Act_bindBank form = open(Act_bindBank.class);
        ((TextView) form.findViewById(R.id.et_bank)).setText("中国银行");
        ((TextView) form.findViewById(R.id.et_city)).setText("苏州市");
        form.findViewById(R.id.et_city).setTag(5L);
        type(form, R.id.et_user, "张三");
        type(form, R.id.et_card, "6216 6100 0001 2345");
        form.findViewById(R.id.commit_form).performClick();
        waitFor(form::isFinishing);
        assertEquals("6216610000012345", my.withdrawAccounts.get("token-1001").getString("cardNumber"));

        sp.setRewardAccountData(null);
        open(Act_reward.class);
        waitFor(() -> !android.text.TextUtils.isEmpty(sp.getRewardAccountData()));
        Act_bindBank again = open(Act_bindBank.class);
        assertEquals("中国银行", ((TextView) again.findViewById(R.id.et_bank)).getText().toString());
        assertEquals("张三", ((TextView) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("尾号2345", ((TextView) again.findViewById(R.id.et_card)).getText().toString());
        sp.setRewardAccountData(null);
    }

    @Test
    public void withdrawAccountItemsMakeTheAmount() throws Exception {
        my.withdrawPasswords.put("token-1001", "123456");
        JSONObject card = new JSONObject();
        card.put("bankName", "中国银行");
        card.put("cardNumber", "6216610000012345");
        card.put("cardHolder", "张三");
        my.withdrawAccounts.put("token-1001", card);
        JSONObject item = new JSONObject();
        item.put("id", 7);
        item.put("money", 600);
        item.put("customerName", "王五");
        item.put("projectName", "阳光花园");
        my.withdrawItems.put("1001", new ArrayList<>(java.util.Collections.singletonList(item)));
        JSONObject reback = new JSONObject();
        reback.put("rebackMoney", -100);
        my.rebacks.put("1001", new ArrayList<>(java.util.Collections.singletonList(reback)));

        Act_tixian screen = open(Act_tixian.class);
        waitFor(() -> screen.tixianMoney > 0);
        assertEquals(500.0, screen.tixianMoney, 0.001);
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_protocol)).setChecked(true);
        screen.findViewById(R.id.tv_tixian_confirm).performClick();
        // The password popup asks next; its submit signs with Token (class loads with the native
        // stand-in libfddutils, built by build/native.sh) and the stand-in checks that sign.
        assertTrue(screen.popup.isShowing());
        my.withdrawals.clear();
        ViewGroup popup = (ViewGroup) screen.popup.getContent().getView();
        ((EditText) popup.getChildAt(0)).setText("123456");
        popup.getChildAt(1).performClick();
        waitFor(() -> my.withdrawals.containsKey("1001"));
        JSONObject applied = my.withdrawals.get("1001").get(0);
        assertEquals(500.0, applied.getDoubleValue("money"), 0.001);
        assertEquals("6216610000012345", applied.getString("bankAccount"));
        assertEquals("[7]", applied.getJSONArray("itemIds").toString());
        waitFor(() -> !screen.popup.isShowing());
        assertEquals("￥500.00", ((TextView) screen.findViewById(R.id.tv_tixian_money_result)).getText().toString());
        assertEquals("尾号2345", ((TextView) screen.findViewById(R.id.tv_bank_account_result)).getText().toString());
    }

    @Test
    public void aWrongWithdrawPasswordIsRefusedAndOffersToResetIt() throws Exception {
        my.withdrawPasswords.put("token-1001", "123456");
        my.withdrawals.clear();
        JSONObject item = new JSONObject();
        item.put("id", 8);
        item.put("money", 300);
        my.withdrawItems.put("1001", new ArrayList<>(java.util.Collections.singletonList(item)));
        Act_tixian screen = open(Act_tixian.class);
        waitFor(() -> screen.tixianMoney > 0);
        screen.showPopup();
        ViewGroup popup = (ViewGroup) screen.popup.getContent().getView();
        ((EditText) popup.getChildAt(0)).setText("654321");
        popup.getChildAt(1).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // the stand-in checks the sign (SHA-1 of password and agent id) and refuses
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现密码错误", shadowOf(dialog).getMessage().toString());
        assertTrue(my.withdrawals.isEmpty());
        // the error's code (10250001) made it the forgot-password dialog
        withText(dialog.getWindow().getDecorView(), "忘记密码").performClick();
        assertEquals(Act_forgetPassword.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
