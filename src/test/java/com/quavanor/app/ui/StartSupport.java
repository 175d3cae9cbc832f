package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app from its manifest under Robolectric against the server stand-in. */
final class StartSupport {

    private StartSupport() {
    }

    /** Points the app's address settings (the development environment of both back ends) at the stand-in. */
    static void pointAppAt(StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        // a new process has no user cached (the cache is static and outlives a test's application)
        com.quavanor.app.manager.UserManager.getInstance(app).clearCurrentUser();
        GraySpUtil gray = GraySpUtil.getInstance(app);
        FddIpVo vo = gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        vo.jsonIp = "127.0.0.1";
        vo.pbIp = "127.0.0.1";
        vo.jsonPort = server.getPort();
        vo.pbPort = server.getPort();
        vo.imageUpload = server.baseUrl() + "/put_file.php";
        gray.setFddIpAddressByEnvironmentType(vo, GraySpUtil.IP_TYPE_DEV);
        gray.setIpAddressEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        FddGlobalConfigManager.getInstance(app).setCurrentIpInfo(gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV));
        // the shell's older manager (ApiUtils, DataRepository) reads the same store
        com.quavanor.app.update.FddGlobalConfigManager.getInstance(app)
                .setIpVo(com.quavanor.app.gray.GraySpUtil.getInstance(app).loadIpInfo(GraySpUtil.IP_TYPE_DEV));

        IpAddressSpUtil esf = IpAddressSpUtil.getInstance(app);
        FddIpInfo info = new FddIpInfo();
        info.ipType = IpAddressSpUtil.IP_TYPE_DEV;
        info.jsonIp = "http://127.0.0.1";
        info.jsonPort = server.getPort();
        info.imageUpload = "http://127.0.0.1";
        info.uploadImagePort = server.getPort();
        esf.setFddIpAddressByEnvironmentType(info);
        esf.setIpAddressEnvironmentType(IpAddressSpUtil.IP_TYPE_DEV);
        IpAddress.getInstance().setIpInfo(esf.getFddIpAddressByEnvironmentType(IpAddressSpUtil.IP_TYPE_DEV));
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the one showing. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens the screen of the intent, then each screen it starts, until one stays. */
    static Activity open(Intent intent) throws Exception {
        Activity screen = null;
        for (int hop = 0; intent != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            settle(Duration.ofSeconds(7));
            intent = shadowOf(app()).getNextStartedActivity();
            if (intent == null && !screen.isFinishing()) {
                break;
            }
        }
        return screen;
    }

    /** Opens just the screen of the intent (not the dialogs it starts over itself, e.g. the index page's rob-customer card). */
    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle(Duration.ofSeconds(7));
        return screen;
    }

    /** Lets the main looper run for the given time of the screens' clock, and background work finish. */
    static void settle(Duration time) throws InterruptedException {
        com.quavanor.app.chat.P3Support.settle(time);
    }

    /** Waits (real time, for the stand-in's answers) until the screen starts another or a toast shows. */
    static Intent waitForNextScreen(Activity screen) throws InterruptedException {
        Intent[] next = {null};
        com.quavanor.app.P2Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle(); // the looper runs before each look, as the login's answer comes on it
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null;
        }, () -> { });
        return next[0];
    }

    static List<TextView> texts(Activity screen) {
        List<TextView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    /** The screen's name and the texts and hints it shows. */
    static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("screen: ").append(screen.getClass().getName()).append('\n');
        for (TextView text : texts(screen)) {
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(text instanceof EditText ? "  [field] " : "  ").append(shown).append('\n');
            }
        }
        return out.toString();
    }

    /** The login form: types the name and password into its two fields and presses its login button. */
    static void logIn(Activity login, String name, String password) {
        List<EditText> fields = new ArrayList<>();
        TextView button = null;
        for (TextView text : texts(login)) {
            if (text instanceof EditText) {
                fields.add((EditText) text);
            } else if ("登录".contentEquals(text.getText()) && text.isClickable()) {
                button = text;
            }
        }
        fields.get(0).setText(name);
        fields.get(1).setText(password);
        button.performClick();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
