package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.login.activity.ReForgetPwdActivity;
import com.prinonia.agent.xf.login.fragment.PageInputNewPwdFragment;
import com.prinonia.agent.xf.login.fragment.PageInputVCodeFragment;
import com.prinonia.agent.xf.ui.my.SettingAct;
import com.prinonia.agent.xf.update.AppUpdateActivity;
import com.prinonia.agent.xf.update.DownloadAgentApkService;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.update.UpdateServicesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the start: the login screen's 忘记密码 flow sets the password the next login takes; settings' 版本更新 asks the
 * configuration at the code's fixed https host (pointed at the stand-in by the run's hosts file) and offers what the
 * back office published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class LoginAndUpdateJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    @Test
    public void theForgottenPasswordFlowSetsThePasswordTheNextLoginTakes() throws Exception {
        String phone = "13944440044";
        long id = StartSupport.addAgentWithStore("agent44", "old-pw-44");
        StartEndpoints.agent(id).mobile = phone;
        Activity login = StartSupport.launch();
        ((EditText) StartSupport.texts(login).stream().filter(t -> t instanceof EditText).findFirst().get()).setText(phone);
        shadowOf(app).clearNextStartedActivities();
        word(login, "忘记密码").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReForgetPwdActivity.class.getName(), started.getComponent().getClassName());
        ReForgetPwdActivity flow = (ReForgetPwdActivity) StartSupport.show(started);
        assertTrue(StartSupport.describe(flow), StartSupport.describe(flow).contains("[field] " + phone)); // the name typed

        word(flow, "下一步").performClick();
        ShellScreens.waitFor(() -> PasswordCodeEndpoints.issuedCode(phone, PasswordCodeEndpoints.TYPE_FIND_PASSWORD) != null
                && flow.getSupportFragmentManager().findFragmentByTag(PageInputVCodeFragment.TAG) != null);
        String code = PasswordCodeEndpoints.issuedCode(phone, PasswordCodeEndpoints.TYPE_FIND_PASSWORD);
        StartSupport.settle(Duration.ofSeconds(1)); // the code boxes take input half a second after the page shows
        type(flow, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        View[] again = {null};
        ShellScreens.waitFor(() -> (again[0] = dialogWord(flow, "重新输入")) != null);
        assertNotNull("a wrong code is refused", again[0]);
        assertNotNull(dialogWord(flow, "验证码错误，请重新输入"));
        again[0].performClick();
        type(flow, code);
        ShellScreens.waitFor(() -> flow.getSupportFragmentManager().findFragmentByTag(PageInputNewPwdFragment.TAG) != null);
        StartSupport.settle(Duration.ofSeconds(1));
        ((EditText) StartSupport.texts(flow).stream().filter(t -> t instanceof EditText).findFirst().get()).setText("new-pw-44");
        word(flow, "完成").performClick();
        ShellScreens.waitFor(flow::isFinishing);
        assertTrue("the flow closes, back to the login screen", flow.isFinishing());

        StartSupport.logIn(login, phone, "old-pw-44");
        assertNull(StartSupport.waitForNextScreen(login)); // the old password no longer logs in
        StartSupport.logIn(login, phone, "new-pw-44");
        Intent main = StartSupport.waitForNextScreen(login);
        assertNotNull(ShadowToast.getTextOfLatestToast(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void versionUpdateIsUpToDateUntilTheBackOfficeOffersANewerVersion() throws Exception {
        StartSupport.addAgentWithStore("agent45", "pw-45");
        Activity main = StartSupport.logIn("agent45", "pw-45");
        StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "#toolbar_customer_logo").performClick();
        Activity my = StartSupport.show(StartSupport.waitForNextScreen(main));
        StartSupport.layOut(my);
        shadowOf(app).clearNextStartedActivities();
        StartSupport.entry(my.getWindow().getDecorView(), "设置").performClick();
        Activity settings = StartSupport.show(StartSupport.waitForNextScreen(my));
        assertTrue(settings instanceof SettingAct);

        ShadowToast.reset();
        word(settings, "版本更新").performClick();
        ShellScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已经是最新版本啦。", ShadowToast.getTextOfLatestToast());

        // the back office publishes a newer version and offers it
        byte[] apk = "PK-agent-10.9.0".getBytes(StandardCharsets.UTF_8);
        send("PUT", "/release/agent-v10.9.0.apk", apk);
        send("POST", "/stand-in/app/version",
                "{\"versionCode\":100122,\"versionName\":\"10.9.0\",\"updateLog\":\"新版本：客户跟进提醒\",\"needForceUpdate\":false}".getBytes(StandardCharsets.UTF_8));

        AppUpdateActivity later = checkForUpdate(settings);
        assertTrue(StartSupport.describe(later), StartSupport.describe(later).contains("新版本：客户跟进提醒"));
        word(later, "以后再说").performClick();
        assertTrue(later.isFinishing());

        AppUpdateActivity update = checkForUpdate(settings);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage
        shadowOf(app).clearStartedServices();
        word(update, "立即下载").performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAgentApkService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/release/agent-v10.9.0.apk", download.getStringExtra("apkurl"));
        Robolectric.buildService(DownloadAgentApkService.class, download).create().startCommand(0, 1);
        ShellScreens.waitFor(() -> UpdateServicesTest.apkFile("10.9.0").length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(UpdateServicesTest.apkFile("10.9.0").toPath()));
    }

    /** Taps 版本更新 and returns the update dialog it opens. */
    private AppUpdateActivity checkForUpdate(Activity settings) throws Exception {
        return StartSupport.opens(AppUpdateActivity.class, () -> {
            Thread.sleep(450); // the entry takes one tap in 400 ms
            word(settings, "版本更新").performClick();
        });
    }

    /** A back-office call to the stand-in. */
    private void send(String method, String path, byte[] body) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        call.setRequestMethod(method);
        call.setDoOutput(true);
        try (OutputStream out = call.getOutputStream()) {
            out.write(body);
        }
        assertTrue(path, call.getResponseCode() < 300);
        call.disconnect();
    }

    /** The view of the screen that shows the word. */
    private static View word(Activity screen, String word) {
        for (TextView text : StartSupport.texts(screen)) {
            if (word.contentEquals(text.getText())) {
                return text;
            }
        }
        throw new AssertionError("no " + word + " in " + StartSupport.describe(screen));
    }

    /** The view of the screen's dialog that shows the word, or null. */
    private static View dialogWord(FragmentActivity screen, String word) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                for (TextView t : StartSupport.allTexts(((DialogFragment) f).getDialog().getWindow().getDecorView())) {
                    if (word.contentEquals(t.getText())) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    /** Types the digits into the code boxes, as the keyboard does. */
    private static void type(FragmentActivity flow, String digits) {
        InputConnection keyboard = flow.findViewById(com.prinonia.agent.xf.R.id.vc_view).onCreateInputConnection(new EditorInfo());
        for (char digit : digits.toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
    }
}
