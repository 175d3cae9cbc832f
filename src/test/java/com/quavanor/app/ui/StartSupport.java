package com.quavanor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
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
import com.prinonia.mobile.esfagent.searchhouse.adapter.EsfChooseBuildingRoomAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.base.HomeEndpoints;
import standin.base.StartEndpoints;
import standin.esf.EsfIndexEndpoints;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app from its manifest under Robolectric against the server stand-in. */
final class StartSupport {

    private StartSupport() {
    }

    /** From the my page: 问答, the city's first buyer question (the catalogue's), 去参与回答, answered and sent; the question. */
    static String answerAQuestion(Activity my, StandInServer server) throws Exception {
        String asked = server.state.catalogue("questions", standin.State.CITY_ID).get(0).getString("question");
        Activity questions = tapInto(my, "问答");
        com.quavanor.app.ShellScreens.waitFor(() -> describe(questions).contains(asked));
        Activity question = tapInto(questions, asked);
        com.quavanor.app.ShellScreens.waitFor(() -> describe(question).contains("去参与回答"));
        Activity answer = tapInto(question, "去参与回答");
        texts(answer).stream().filter(t -> t instanceof EditText).findFirst().get().setText("实验小学"); // the answer field
        answer.findViewById(com.prinonia.mobile.esfagent.R.id.esf_widget_red_padding_btn).performClick(); // inside its padding frame
        com.quavanor.app.ShellScreens.waitFor(answer::isFinishing);
        return asked;
    }

    /** A stand-in server of a fresh state (every part), the app pointed at it. */
    static StandInServer startServer() throws Exception {
        StartEndpoints.clear();
        HomeEndpoints.clear();
        EsfIndexEndpoints.clear();
        StandInServer server = new StandInServer(0).start(StandInServer.allParts());
        pointAppAt(server);
        return server;
    }

    /** Points the app's address settings (the development environment of both back ends) at the stand-in. */
    static void pointAppAt(StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        // a new process has no user cached (the cache is static and outlives a test's application)
        com.quavanor.app.manager.UserManager.getInstance(app).clearCurrentUser();
        com.quavanor.app.ShellScreens.newProcess();
        com.quavanor.app.fddmvp.data.api.ApiUtils.customBaseUrl = ""; // nor the typed-in address an earlier test set
        GraySpUtil gray = GraySpUtil.getInstance(app);
        FddIpVo vo = gray.getFddIpAddressByEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        vo.jsonIp = "127.0.0.1";
        vo.pbIp = "127.0.0.1";
        vo.jsonPort = server.getPort();
        vo.pbPort = server.getPort();
        vo.imageUpload = server.baseUrl() + "/put_file.php";
        gray.setFddIpAddressByEnvironmentType(vo, GraySpUtil.IP_TYPE_DEV);
        gray.setIpAddressEnvironmentType(GraySpUtil.IP_TYPE_DEV);
        ((com.quavanor.app.AppContext) app).onEnvironmentChanged(); // the older client's (ApiClient's) HostConfig, read at the app's start, as the address screen's save does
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
        // the pay module's gateway (the cashier's channels and payments): its environments name fixed addresses
        com.quavanor.fddpay.common.FddPaySDK.setApiUrl(server.baseUrl());
        // the card readers' servers: the com.zenbevio screens' pay server and the allinpay member server (its
        // trade server's socket, AipTradeEndpoints, points aip.trade.server at itself when it starts)
        com.zenbevio.trans.BaseTask.serverUrl = server.baseUrl() + "/zenbevio/";
        System.setProperty("aip.member.server", server.baseUrl());
        // nor an earlier test's terminal sign-in: a new process signs the terminal in before its first card trade
        com.norvedex.core.model.AipGlobalParams.TERMLOGINFLAG = 0;

        // the rent module's back end (the rental platform)
        com.quavanor.rent.app.UserSpManager.getInstance(app).setIP(server.baseUrl());
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the one showing. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // an earlier start's screens still asking (a slow machine): their answers, and the screens they start,
        // come before the start, not taken by open() for the start's next screen
        answered();
        shadowOf(app()).clearNextStartedActivities();
        Activity shown = open(intent);
        // the screens passed on the way (the main tabs of nobody) asked the server: their answers, and what
        // they show, come before the next step's, not in the middle of it
        answered();
        return shown;
    }

    /** Waits until no screen's call to the server is out, the looper run after each answer. */
    private static void answered() throws InterruptedException {
        com.quavanor.app.ShellScreens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                    .anyMatch(f -> f.getClassName().startsWith("okhttp3.RealCall")));
        });
        shadowOf(Looper.getMainLooper()).idle();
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
        com.quavanor.app.chat.ChatScreens.settle(time);
    }

    /** Waits (real time, for the stand-in's answers) until the screen starts another or a toast shows. */
    static Intent waitForNextScreen(Activity screen) throws InterruptedException {
        Intent[] next = {null};
        com.quavanor.app.ShellScreens.waitFor(() -> {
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

    /** Every text view under the view, shown or not, in the order of the view tree. */
    static List<TextView> allTexts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The last view (of the screen's dialog fragments in turn, each in its view tree's order) showing the word in their dialogs; null when none. */
    static TextView lastDialogWord(FragmentActivity screen, String word) {
        TextView found = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                for (TextView t : allTexts(((DialogFragment) f).getDialog().getWindow().getDecorView())) {
                    found = word.contentEquals(t.getText()) ? t : found;
                }
            }
        }
        return found;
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
        unsized(screen.getWindow().getDecorView(), "  ", out);
        return out.toString();
    }

    /** Prints each bound view (one with an id of the app's) that shows but was laid out with no width or height. */
    static void unsized(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean empty = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0; // nothing to show yet
        if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0x01 && !empty
                && (view.getWidth() == 0 || view.getHeight() == 0)) {
            String name;
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException notNamed) {
                name = Integer.toHexString(view.getId());
            }
            out.append(indent).append("no size: #").append(name).append(" (").append(view.getClass().getSimpleName())
                    .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(")\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unsized(group.getChildAt(i), indent, out);
            }
        }
    }

    /** A tall phone screen, so that the pages' stand-in layouts (each view one under the other) show every view. */
    static final String SCREEN = "w360dp-h1800dp";

    /** The main screen's tabs, as its bar titles them. */
    static final String[] TABS = {"首页", "二手房", "店铺", "客户", "消息"};

    /**
     * Makes the agent at the stand-in, bound to a store of its city whose second-hand service is open, with its
     * bound phone (138 and its id in eight digits).
     */
    static long addAgentWithStore(String name, String password) {
        long id = StartEndpoints.addAgent(name, null, password, name);
        StartEndpoints.agent(id).mobile = String.format("138%08d", id);
        StartEndpoints.agent(id).storeId = STORE_ID;
        StartEndpoints.agent(id).storeName = "浦东门店";
        EsfIndexEndpoints.openService(STORE_ID);
        return id;
    }

    /** A new agent of the start command's kind (addAgentWithStore, its password "pw-" and its name), logged in; the main screen. */
    static FragmentActivity newAgent(String name) throws Exception {
        addAgentWithStore(name, "pw-" + name);
        return (FragmentActivity) logIn(name, "pw-" + name);
    }

    /** The store of the start command's agent, in its city (上海). */
    static final int STORE_ID = 2101;

    /** Taps the main screen's bar button titled title and returns the page it shows, laid out. */
    static Fragment openTab(Activity main, String title) throws InterruptedException {
        View button = null;
        for (TextView text : texts(main)) {
            if (title.contentEquals(text.getText()) && ((View) text.getParent()).hasOnClickListeners()) {
                button = (View) text.getParent(); // the last: the bar is under the pages (an icon may bear the same title)
            }
        }
        button.performClick();
        settle(Duration.ofSeconds(3));
        layOut(main);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(title);
    }

    /** Measures and lays the screen out on a phone's size, so lists show their rows. */
    static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The entries a page shows: its visible views that take a tap, each with the texts it shows. */
    static Map<View, String> entries(View page) {
        Map<View, String> found = new LinkedHashMap<>();
        findEntries(page, found);
        return found;
    }

    /** The page's first entry whose texts are the label (or whose id is, the picture mark aside). */
    static View entry(View page, String label) {
        Map<View, String> entries = entries(page);
        for (Map.Entry<View, String> e : entries.entrySet()) {
            if (e.getValue().replace(" [image]", "").equals(label)) {
                return e.getKey();
            }
        }
        throw new AssertionError("no entry " + label + " in " + entries.values());
    }

    private static void findEntries(View view, Map<View, String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            List<TextView> shown = new ArrayList<>();
            collect(view, shown);
            StringBuilder label = new StringBuilder();
            for (TextView t : shown) {
                if (t.getText().length() > 0) {
                    label.append(label.length() > 0 ? " " : "").append(t.getText());
                }
            }
            if (label.length() == 0 && view.getContentDescription() != null) {
                label.append(view.getContentDescription());
            }
            if (label.length() == 0) {
                label.append('#').append(view.getId() == View.NO_ID ? "?" : view.getResources().getResourceEntryName(view.getId()));
                if (showsImage(view)) {
                    label.append(" [image]");
                }
            }
            found.put(view, label.toString());
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findEntries(group.getChildAt(i), found);
            }
        }
    }

    /** Taps the screen's first entry whose texts hold label and returns the screen that opens, laid out. */
    static Activity tapInto(Activity screen, String label) throws Exception {
        layOut(screen);
        for (Map.Entry<View, String> entry : entries(screen.getWindow().getDecorView()).entrySet()) {
            if (entry.getValue().contains(label)) {
                shadowOf(app()).clearNextStartedActivities();
                ShadowToast.reset();
                entry.getKey().performClick();
                Intent next = waitForNextScreen(screen);
                org.junit.Assert.assertNotNull(label + ": " + ShadowToast.getTextOfLatestToast(), next);
                Activity opened = show(next);
                layOut(opened);
                return opened;
            }
        }
        throw new AssertionError("no entry " + label + " on " + describe(screen));
    }

    /** Whether the view, or a view in it, shows a picture. */
    private static boolean showsImage(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What a tap opened: the screen started (its class and texts), or the dialog shown, or null. */
    static String tap(View entry, boolean intoDialog) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(app()).clearNextStartedActivities();
        entry.performClick();
        // a route may be resolved off the main thread (the router's interceptors): wait, real time, for a
        // screen started or a dialog shown, up to a few seconds (an entry that opens nothing takes them all)
        Intent started = null;
        for (int i = 0; i < 60 && started == null; i++) {
            settle(Duration.ofMillis(100));
            started = shadowOf(app()).getNextStartedActivity();
            if (started == null && entry.getContext() instanceof Activity) {
                started = shadowOf((Activity) entry.getContext()).getNextStartedActivity();
            }
            Dialog shown = ShadowDialog.getLatestDialog();
            if (started == null && shown != null && shown != before && shown.isShowing() && i >= 10) { // not a passing loading dialog
                break;
            }
            Thread.sleep(50);
        }
        if (started != null && started.getComponent() != null) {
            // created and resumed, not attached to a window: some screens redraw without end (an endless
            // animation), which a window's frames would run for ever under the host's looper
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .create().start().postCreate(null).resume();
            settle(Duration.ofSeconds(3));
            Activity screen = controller.get();
            // a translucent window (e.g. the permission request's, over its caller) lays out only when attached
            if (!screen.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false)) {
                layOut(screen);
            }
            look.accept(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            String shown = describe(screen);
            controller.pause().stop().destroy();
            settle(Duration.ofMillis(300));
            return shown;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != before && dialog.isShowing()) {
            StringBuilder out = new StringBuilder("dialog:\n");
            List<TextView> shown = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), shown);
            for (TextView t : shown) {
                if (t.getText().length() > 0) {
                    out.append("  ").append(t.getText()).append('\n');
                }
            }
            look.accept("dialog of " + entry.getContext().getClass().getSimpleName(), dialog.getWindow().getDecorView());
            dialog.dismiss();
            if (intoDialog) {
                // each of the dialog's entries, the dialog opened afresh for each
                int count = entries(dialog.getWindow().getDecorView()).size();
                for (int i = 0; i < count; i++) {
                    entry.performClick();
                    // the dialog may come after a request (the share bar's): wait, real time, for it to show
                    Dialog again = dialog;
                    for (int wait = 0; wait < 60 && (again == null || !again.isShowing()
                            || entries(again.getWindow().getDecorView()).size() <= i); wait++) {
                        settle(Duration.ofMillis(100));
                        again = ShadowDialog.getLatestDialog();
                    }
                    Map.Entry<View, String> item = new ArrayList<>(entries(again.getWindow().getDecorView()).entrySet()).get(i);
                    String opened;
                    try {
                        opened = tap(item.getKey(), false);
                    } catch (Exception | Error e) {
                        opened = "failed: " + e;
                    }
                    out.append("  item [").append(item.getValue().replace('\n', ' ')).append("] -> ")
                            .append(opened == null ? "nothing" : opened.trim().replace("\n", "\n    ")).append('\n');
                    if (again.isShowing()) {
                        again.dismiss();
                    }
                }
            }
            return out.toString();
        }
        return started == null ? null : "started: " + started;
    }

    /** Opens the tab, prints the entries it shows and taps each (not a logout), printing what each opens. */
    static void walkTab(Activity main, String title, java.io.PrintStream out) throws Exception {
        Fragment page = openTab(main, title);
        if (page instanceof com.quavanor.app.ui.chat.MessageTabFragment) {
            // the messages tab lists the conversations after a login of its own (the IM's), or tells it failed
            com.quavanor.app.ui.chat.MessageTabFragment messages = (com.quavanor.app.ui.chat.MessageTabFragment) page;
            View failed = page.getView().findViewById(com.quavanor.mobile.agent.R.id.load_fail_esf_im);
            com.quavanor.app.ShellScreens.waitFor(() -> messages.getmAdapter().getList() != null && !messages.getmAdapter().getList().isEmpty()
                    || failed.getVisibility() == View.VISIBLE);
            layOut(main);
        }
        walk("tab " + title, page.getView(), () -> openTab(main, title), out);
    }

    /** Opens the my page from the home header's avatar, prints it and taps each of its rows (not a logout). */
    static void walkMyPage(Activity main, java.io.PrintStream out) throws Exception {
        for (Map.Entry<View, String> entry : entries(openTab(main, "首页").getView()).entrySet()) {
            if (entry.getValue().startsWith("#toolbar_customer_logo")) {
                shadowOf(app()).clearNextStartedActivities();
                entry.getKey().performClick();
                Activity my = show(waitForNextScreen(main));
                layOut(my);
                look.accept(my.getClass().getSimpleName(), my.getWindow().getDecorView());
                walk("my page " + my.getClass().getName(), my.getWindow().getDecorView(), () -> layOut(my), out);
                return;
            }
        }
    }

    /** Looks at each screen (its name, its window's view) and dialog that a tap opens; nothing by default. */
    static java.util.function.BiConsumer<String, View> look = (name, window) -> { };

    interface Again {
        void run() throws Exception;
    }

    /** Prints what the page shows, then taps each entry (again before each: the page shown afresh). */
    private static void walk(String name, View page, Again again, java.io.PrintStream out) throws Exception {
        StringBuilder shown = new StringBuilder(name).append(":\n");
        describe(page, "    ", shown);
        out.print(shown);
        for (Map.Entry<View, String> entry : entries(page).entrySet()) {
            out.print("  entry [" + entry.getValue().replace('\n', ' ') + "] -> ");
            out.flush();
            if (entry.getValue().contains("退出")) {
                out.println("(not tapped)");
                continue;
            }
            again.run();
            String opened;
            try {
                opened = tap(entry.getKey(), true);
            } catch (Exception | Error e) {
                opened = "failed: " + e;
            }
            out.println(opened == null ? "nothing" : opened.trim().replace("\n", "\n      "));
        }
    }

    /** The IM id of the buyer of addConversation's conversations (the platform's customer 15: cust_15, as it names its customers'). */
    static final String BUYER_IM_ID = "cust_15";

    /** A second-hand conversation (type 7) of a buyer (customer 15) with the agent at the IM service, which the buyer opens with a text. */
    static void addConversation(long agentId, String conversationId, String buyer, String text) {
        addConversation(agentId, conversationId, 15, buyer, text);
    }

    /** The same of the platform's customer of that id (IM id cust_{id}, as it names its customers'). */
    static void addConversation(long agentId, String conversationId, long buyerId, String buyer, String text) {
        String im = "cust_" + buyerId;
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("objectId", conversationId);
        json.put("m", java.util.Arrays.asList(im, String.valueOf(agentId)));
        json.put("attr", new com.alibaba.fastjson.JSONObject().fluentPut("type", 7)
                .fluentPut("buyer", "{\"id\":" + buyerId + ",\"name\":\"" + buyer + "\",\"im_client_id\":\"" + im + "\"}"));
        com.avos.avoscloud.im.v2.AVIMConversation.parseFromJson(com.avos.avoscloud.im.v2.AVIMClient.getInstance(im), json);
        buyerSays(im, conversationId, text);
    }

    /** addConversation's buyer (customer 15) sends a text in the conversation, from the buyer's side of the IM service. */
    static void buyerSays(String conversationId, String text) {
        buyerSays(BUYER_IM_ID, conversationId, text);
    }

    /** The buyer of that IM id sends a text in the conversation. */
    static void buyerSays(String buyerImId, String conversationId, String text) {
        com.avos.avoscloud.im.v2.messages.AVIMTextMessage message = new com.avos.avoscloud.im.v2.messages.AVIMTextMessage();
        message.setText(text);
        com.avos.avoscloud.im.v2.AVIMClient.getInstance(buyerImId).getConversation(conversationId).sendMessage(message, null);
    }

    /** The texts and hints shown under view, one a line, each line after indent. */
    static void describe(View view, String indent, StringBuilder out) {
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        for (TextView text : found) {
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(indent).append(text instanceof EditText ? "[field] " : "").append(shown).append('\n');
            }
        }
        unsized(view, indent, out);
    }

    /** The app's start and login form, as the start command goes through them, for the agent; the main screen. */
    static Activity logIn(String name, String password) throws Exception {
        Activity login = launch();
        ShadowToast.reset(); // the login's wait ends at a toast: none of an earlier screen
        logIn(login, name, password);
        Intent next = waitForNextScreen(login);
        org.junit.Assert.assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        return show(next);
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
        ShadowToast.reset(); // what shows next is the login's answer
        button.performClick();
    }

    /** Runs the tap and opens the screen it starts (itself, or through the router), as the start opens it. */
    static <T extends Activity> T opens(Class<T> screen, Again tap) throws Exception {
        return screen.cast(show(starts(screen, tap)));
    }

    /** Runs the tap; the intent of the screen it starts (itself, or through the router), which is of the class. */
    static Intent starts(Class<? extends Activity> screen, Again tap) throws Exception {
        shadowOf(app()).clearNextStartedActivities();
        tap.run();
        Intent[] started = {null};
        com.quavanor.app.ShellScreens.waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " not started", started[0]);
        org.junit.Assert.assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The list's row at the position, made and bound as the laid-out list makes it (to take a tap). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        return row.itemView;
    }

    /** The rows (data) of the building or room chooser's list, once loaded. */
    @SuppressWarnings("unchecked")
    static <T> List<T> picks(Activity page, int list) throws InterruptedException {
        RecyclerView view = page.findViewById(list);
        com.quavanor.app.ShellScreens.waitFor(() -> view.getAdapter() instanceof EsfChooseBuildingRoomAdapter
                && ((EsfChooseBuildingRoomAdapter<?>) view.getAdapter()).getDataList() != null);
        return ((EsfChooseBuildingRoomAdapter<T>) view.getAdapter()).getDataList();
    }

    /** The screen's fragment of the type (on a page of its own fragments or theirs) that which picks; null when none. */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentManager fragments, Class<T> type, java.util.function.Predicate<T> which) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type, which) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
