package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.my.Act_modifyLoginPwd;
import com.prinonia.agent.xf.ui.my.SettingAct;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.quavanor.app.ShellScreens;
import com.quavanor.house.tools.ui.HouseMasterMainActivity;
import com.quavanor.house.tools.ui.channel.AccountActivity;
import com.quavanor.house.tools.ui.channel.ChannelMgActivity;
import com.quavanor.house.tools.ui.chooseimg.ChooseImgActivity;
import com.quavanor.house.tools.ui.house.HmHouseAddOrEditactivity;
import com.quavanor.house.tools.ui.house.HmHouseDetailActivity;
import com.quavanor.house.tools.ui.house.HmHouseGelleryBrowsActivity;
import com.quavanor.house.tools.ui.house.HouseGalleryActivity;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;
import com.quavanor.house.tools.ui.property.PortPropertyDetailActivity;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's agent (no house-tools membership) in 推房工具 and in 设置: channel accounts, the push library,
 * the membership's web pages and the member gate, the password and the logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class HouseToolsJobsTest {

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

    /** The intent as the system hands it to the screen it starts: its extras parcelled (a copy of the lists they hold). */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The home tab's 推房工具, its member info loaded. */
    private static HouseMasterMainActivity houseTools(FragmentActivity main) throws Exception {
        Fragment home = StartSupport.openTab(main, "首页");
        View entry = StartSupport.entry(home.getView(), "推房工具");
        HouseMasterMainActivity tools = StartSupport.opens(HouseMasterMainActivity.class, entry::performClick);
        ShellScreens.waitFor(() -> ShellScreens.text(tools, R.id.hm_tv_today_surplus).length() > 0);
        return tools;
    }

    /** The visible texts under the view, laid out. */
    private static List<String> shown(Activity screen, View view) {
        StartSupport.layOut(screen);
        List<String> texts = new ArrayList<>();
        for (TextView t : StartSupport.texts(screen)) {
            if (t.isShown() && t.getHeight() > 0 && isIn(t, view)) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    private static boolean isIn(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /** The dialog shown last (a DialogHelp one) and its text; taps its right button. */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        XfStandIn.click(dialog.findViewById(R.id.btn_add_member));
    }

    /** The picture the image loader sets on the view (the screen laid out, as it draws), once loaded: the served one, 4 by 3. */
    private static void drawn(Activity screen, java.util.function.Supplier<ImageView> view) throws InterruptedException {
        ShellScreens.waitFor(() -> view.get().getDrawable() != null, () -> StartSupport.layOut(screen));
        android.graphics.drawable.Drawable picture = view.get().getDrawable();
        assertNotNull("not drawn", picture);
        assertEquals(picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight(), picture.getIntrinsicWidth() * 3, picture.getIntrinsicHeight() * 4, 4);
    }

    /** The web page that the url the screen loads names, fetched as its web view does: its status and text. */
    private static String page(Activity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.bridgeWebView)).getLastLoadedUrl();
        assertNotNull("no page loaded", url);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** 端口管理: an account added under each of two channels (their 添加) shows in the list. */
    @Test
    public void twoChannelAccountsAddedInPortManagementShowInItsList() throws Exception {
        HouseMasterMainActivity tools = houseTools(StartSupport.newAgent("agent37a"));
        ChannelMgActivity ports = StartSupport.opens(ChannelMgActivity.class, () -> XfStandIn.click(tools.findViewById(R.id.hm_ll_port_mg)));
        View list = ports.findViewById(R.id.rv_list);
        ShellScreens.waitFor(() -> shown(ports, list).contains("添加"));
        for (int channel = 0; channel < 2; channel++) {
            List<TextView> adds = new ArrayList<>();
            StartSupport.layOut(ports);
            for (TextView t : StartSupport.texts(ports)) {
                if (t.getId() == R.id.tv_portmg_add && t.isShown()) {
                    adds.add(t);
                }
            }
            int header = channel;
            AccountActivity form = StartSupport.opens(AccountActivity.class, () -> adds.get(header).performClick());
            ((EditText) form.findViewById(R.id.tv_account)).setText("shop37-" + channel);
            ((EditText) form.findViewById(R.id.tv_password)).setText("secret37");
            ShadowToast.reset();
            XfStandIn.click(form.findViewById(R.id.tv_hosue_sumbit));
            ShellScreens.waitFor(() -> "账号添加成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("账号添加成功", ShadowToast.getTextOfLatestToast());
            assertTrue(form.isFinishing());
        }
        ShellScreens.waitFor(() -> shown(ports, list).contains("shop37-1"));
        List<String> rows = shown(ports, list);
        assertTrue(rows.toString(), rows.contains("shop37-0") && rows.contains("shop37-1"));
        assertEquals(rows.toString(), 2, rows.stream().filter("解绑"::equals).count());
    }

    /**
     * 推房库 → 添加: a house of a catalogue estate, its photos from the phone's gallery and the estate's floor plans
     * (drawn, in the gallery and its 预览), shows in the library; picked and pushed, it meets the member gate, whose 去开通
     * opens the membership page; its detail's 推送房源 meets the gate too, and its edit to 455万 shows in the detail and the list.
     */
    @Test
    public void aHouseAddedToThePushLibraryShowsThereAndPushingItMeetsTheMemberGate() throws Exception {
        JSONObject estate = server.state.catalogue("estates", standin.State.CITY_ID).get(0);
        HouseMasterMainActivity tools = houseTools(StartSupport.newAgent("agent37b"));
        PortPropertyDetailActivity library = StartSupport.opens(PortPropertyDetailActivity.class, () -> XfStandIn.click(tools.findViewById(R.id.hm_ll_port_hosue)));
        HmHouseAddOrEditactivity form = StartSupport.opens(HmHouseAddOrEditactivity.class, () -> library.findViewById(R.id.add_more).performClick());

        SendHouseSearchActivity estates = StartSupport.opens(SendHouseSearchActivity.class, () -> XfStandIn.click(form.findViewById(R.id.re_hosue_estate)));
        RecyclerView found = EsfScreens.first(estates.getWindow().getDecorView(), RecyclerView.class);
        ((EditText) estates.findViewById(R.id.et_search)).setText(estate.getString("cellName"));
        ShellScreens.waitFor(() -> found.getAdapter().getItemCount() > 0);
        row(estates, found, 0).performClick();
        ShellScreens.waitFor(() -> estate.getString("cellName").contentEquals(((TextView) form.findViewById(R.id.tv_hosue_estate_value)).getText()));

        ((EditText) form.findViewById(R.id.tv_hosue_price_value)).setText("520");
        ((EditText) form.findViewById(R.id.tv_hosue_number_value)).setText("3");
        ((EditText) form.findViewById(R.id.tv_hosue_doorplate_value)).setText("302");
        ((EditText) form.findViewById(R.id.tv_hosue_area_value)).setText("89");
        ((EditText) form.findViewById(R.id.tv_hosue_floor_value)).setText("3");
        ((EditText) form.findViewById(R.id.tv_hosue_floor_all_value)).setText("18");
        for (int picker : new int[] {R.id.re_hosue_door_value, R.id.re_hosue_orientation_value, R.id.re_hosue_price_build_value}) {
            XfStandIn.click(form.findViewById(picker));
            Dialog wheels = ShadowDialog.getLatestDialog();
            for (TextView t : StartSupport.allTexts(wheels.getWindow().getDecorView())) {
                if ("确定".contentEquals(t.getText())) {
                    t.performClick(); // the wheels' first values
                }
            }
        }
        for (int labels : new int[] {R.id.grid_hosue_decorating, R.id.grid_hosue_right}) {
            GridView grid = form.findViewById(labels);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        }
        ((EditText) form.findViewById(R.id.tv_hosue_title_value)).setText("锦绣华庭南北通透三房急售");
        ((EditText) form.findViewById(R.id.tv_hosue_describe_value)).setText("业主诚心出售，房屋南北通透，采光好，近地铁站，随时看房");
        StartSupport.layOut(form);
        String filled = StartSupport.describe(form); // the form's fields, picked values and entries lay out in its scroll view
        assertTrue(filled, filled.contains("\n  " + estate.getString("cellName") + "\n") && filled.contains("\n  小区图库\n"));
        assertTrue(filled, !filled.contains("no size"));

        // three pictures of the phone's gallery as the indoor photos
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery.pictures.clear();
        for (int i = 0; i < 3; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(40 + i, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery.pictures.add(picture.getPath());
        }
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        RecyclerView indoor = form.findViewById(R.id.rv_images_indoor);
        Intent pick = StartSupport.starts(ChooseImgActivity.class, () -> {
            row(form, indoor, 0).findViewById(R.id.iv_picture).performClick(); // the add tile
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DialogFragment source = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog");
            source.getDialog().findViewById(R.id.dialog_choose_photo_gallery).performClick(); // 相册选择
        });
        ChooseImgActivity album = (ChooseImgActivity) StartSupport.show(pick);
        GridView pictures = EsfScreens.first(album.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < 3; i++) {
            pictures.performItemClick(pictures.getAdapter().getView(i, null, pictures), i, i);
        }
        for (TextView t : StartSupport.allTexts(album.getWindow().getDecorView())) {
            if (t.getText().toString().startsWith("完成")) {
                t.performClick();
            }
        }
        shadowOf(form).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // one of the estate's floor plans
        HouseGalleryActivity plans = (HouseGalleryActivity) StartSupport.show(parcelled(StartSupport.starts(HouseGalleryActivity.class,
                () -> XfStandIn.click(form.findViewById(R.id.tv_house_door_mode)))));
        RecyclerView planList = EsfScreens.first(plans.getWindow().getDecorView(), RecyclerView.class);
        ShellScreens.waitFor(() -> planList.getAdapter() != null && planList.getAdapter().getItemCount() > 0);
        drawn(plans, () -> row(plans, planList, 0).findViewById(R.id.id_item_image));
        row(plans, planList, 0).performClick();
        HmHouseGelleryBrowsActivity preview = StartSupport.opens(HmHouseGelleryBrowsActivity.class, () -> XfStandIn.click(plans.findViewById(R.id.tv_hosue_img_browse)));
        drawn(preview, () -> EsfScreens.first(preview, ImageView.class));
        XfStandIn.click(plans.findViewById(R.id.tv_hosue_img_submit));
        StartSupport.settle(java.time.Duration.ofSeconds(1)); // the picked photos land 300 ms later

        ShadowToast.reset();
        XfStandIn.click(form.findViewById(R.id.tv_hosue_submit));
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        View houses = EsfScreens.first(library.getWindow().getDecorView(), RecyclerView.class);
        ShellScreens.waitFor(() -> shown(library, houses).contains("锦绣华庭南北通透三房急售"));
        List<String> rows = shown(library, houses);
        assertTrue(rows.toString(), rows.contains("520万元"));

        RecyclerView libraryList = (RecyclerView) houses;
        row(library, libraryList, 0).findViewById(R.id.rl_bottom).performClick(); // picked
        XfStandIn.click(library.findViewById(R.id.tv_submit)); // 推送
        // ... its 去开通: the membership page, not open
        JsBridgeWebViewActivity web = StartSupport.opens(JsBridgeWebViewActivity.class, () -> confirm("您未开通会员，不支持推送房源"));
        assertTrue(page(web).contains("您未开通会员"));

        // its detail: 推送房源 meets the same gate; 编辑房源, the price 455 saved, shows in the detail and the list
        HmHouseDetailActivity detail = StartSupport.opens(HmHouseDetailActivity.class, () -> row(library, libraryList, 0).performClick());
        ShellScreens.waitFor(() -> EsfScreens.showsPart(detail, "520"));
        ShadowDialog.reset();
        XfStandIn.click(detail.findViewById(R.id.tv_hosue_import_port2));
        assertEquals("您未开通会员，不支持推送房源", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        HmHouseAddOrEditactivity edit = StartSupport.opens(HmHouseAddOrEditactivity.class, () -> XfStandIn.click(detail.findViewById(R.id.tv_hosue_edit)));
        ((EditText) edit.findViewById(R.id.tv_hosue_price_value)).setText("455");
        ShadowToast.reset();
        XfStandIn.click(edit.findViewById(R.id.tv_hosue_submit));
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShellScreens.waitFor(() -> EsfScreens.showsPart(detail, "455") && shown(library, houses).contains("455万元"));
    }

    /** 了解详情 and 业主房源's 去开通 open the membership page, 使用指南 the guide; a purchase there is not paid. */
    @Test
    public void theMembershipPageOpensAndTheMembershipStaysClosed() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent37c");
        HouseMasterMainActivity tools = houseTools(main);
        assertEquals("您未开通会员", ShellScreens.text(tools, R.id.hm_tv_card_title));
        JsBridgeWebViewActivity guide = StartSupport.opens(JsBridgeWebViewActivity.class, () -> XfStandIn.click(tools.findViewById(R.id.title_search)));
        assertTrue(page(guide).contains("推房大师使用指南"));
        assertEquals("了解详情", ShellScreens.text(tools, R.id.hm_tv_member_renewal));
        JsBridgeWebViewActivity details = StartSupport.opens(JsBridgeWebViewActivity.class, () -> XfStandIn.click(tools.findViewById(R.id.hm_tv_member_renewal)));
        String membership = page(details);
        assertTrue(membership, membership.contains("推房大师会员") && membership.contains("您未开通会员"));

        XfStandIn.click(tools.findViewById(R.id.hm_ll_customer_house)); // 业主房源
        JsBridgeWebViewActivity open = StartSupport.opens(JsBridgeWebViewActivity.class, () -> confirm("您未开通会员，不支持查看业主房源"));
        String url = shadowOf((WebView) open.findViewById(R.id.bridgeWebView)).getLastLoadedUrl();
        java.net.HttpURLConnection buy = (java.net.HttpURLConnection) new java.net.URL(url).openConnection(); // the page's 开通会员
        buy.setRequestMethod("POST");
        buy.setDoOutput(true);
        buy.getOutputStream().close();
        assertTrue(new String(buy.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("未支付"));

        HouseMasterMainActivity again = houseTools(main); // opened afresh
        assertEquals("您未开通会员", ShellScreens.text(again, R.id.hm_tv_card_title));
    }

    /**
     * 使用指南's page reaches the app through its "fdd" interface (changeShareId sets the page's share); after a link
     * took the view to a page of another site, that page does not, and back on the guide the guide does again.
     */
    @Test
    public void onlyThePagesOfTheOpenedSiteReachTheAppsInterface() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent37e");
        HouseMasterMainActivity tools = houseTools(main);
        JsBridgeWebViewActivity guide = StartSupport.opens(JsBridgeWebViewActivity.class, () -> XfStandIn.click(tools.findViewById(R.id.title_search)));
        WebView view = (WebView) guide.findViewById(R.id.bridgeWebView);
        String guideUrl = shadowOf(view).getLastLoadedUrl();
        JsBridgeWebViewActivity.JsInteration fdd = (JsBridgeWebViewActivity.JsInteration) shadowOf(view).getJavascriptInterface("fdd");
        View share = guide.findViewById(R.id.iv_jsbridge_share);

        fdd.changeShareId(7, -1);
        assertEquals(7, share.getTag());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://news.example/today.html"); // a link of the guide
        fdd.changeShareId(8, -1);
        assertEquals(7, share.getTag());
        shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, guideUrl, false); // back on the guide
        fdd.changeShareId(9, -1);
        assertEquals(9, share.getTag());
    }

    /** 设置 → 修改密码: a wrong old password is refused; the new one set is the one the login after 退出登录 takes. */
    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneIsTheOneTheNextLoginTakes() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent37d");
        Activity my = StartSupport.opens(com.quavanor.app.ui.my.MyInfoAct.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "#toolbar_customer_logo").performClick());
        StartSupport.layOut(my);
        View settingsEntry = StartSupport.entry(my.getWindow().getDecorView(), "设置");
        SettingAct settings = StartSupport.opens(SettingAct.class, settingsEntry::performClick);
        Act_modifyLoginPwd password = StartSupport.opens(Act_modifyLoginPwd.class, () -> settings.findViewById(R.id.ll_update_password).performClick());
        ((EditText) password.findViewById(R.id.activity_change_pwd_old)).setText("pw-wrong");
        ((EditText) password.findViewById(R.id.activity_change_pwd_new)).setText("pw-agent37d-2");
        ShadowToast.reset();
        password.findViewById(R.id.activity_change_pwd_commit).performClick();
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());

        ((EditText) password.findViewById(R.id.activity_change_pwd_old)).setText("pw-agent37d");
        Thread.sleep(500); // a tap again within 400 ms (the phone's time) counts as the same
        ShadowToast.reset();
        password.findViewById(R.id.activity_change_pwd_commit).performClick();
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());

        // 退出登录 (confirmed): the login screen
        SettingAct again = StartSupport.opens(SettingAct.class, settingsEntry::performClick);
        again.findViewById(R.id.btn_logout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View confirmLogout = StartSupport.lastDialogWord(again, "确认");
        Intent out = StartSupport.starts(MainActivity.class, confirmLogout::performClick);
        Activity login = StartSupport.open(out);
        assertEquals(LoginActivity.class, login.getClass());

        ShadowToast.reset();
        StartSupport.logIn(login, "agent37d", "pw-agent37d"); // the old password
        StartSupport.waitForNextScreen(login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        StartSupport.logIn(login, "agent37d", "pw-agent37d-2");
        Intent next = StartSupport.waitForNextScreen(login);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The phone's picture gallery (MediaStore's images): the files of pictures, newest first. */
    public static class Gallery extends android.content.ContentProvider {
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            pictures.forEach(p -> rows.addRow(new Object[] {p}));
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The row at the position of the screen's list, laid out (to take a tap). */
    private static View row(Activity screen, RecyclerView list, int position) {
        StartSupport.layOut(screen);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return row.itemView;
    }
}
