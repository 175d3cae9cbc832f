package com.quavanor.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.house.widget.NormalIconView;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfCommonHouseListActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfEditHouseConfigActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfExtensionActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfHomeActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfHouseDetailActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfPublishHouseActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfPublishSuccessActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfSearchHouseActivity;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseCellActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchCellActivity;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;
import com.quavanor.app.ShellScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rentals the agent publishes from the start (home "+" → 新增租房 → 整租 / 合租): the estate, its room, the form; then the
 * company's rentals on 租房 (公司在租), its see-all list and a rental's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class RentPublishJobsTest {

    private StandInServer server;
    /** The main screen of the agent logged in. */
    private FragmentActivity main;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    /** The catalogue's first estate of the start command's city (its buildings have units). */
    private JSONObject estate() {
        return server.state.catalogue("estates", standin.State.CITY_ID).get(0);
    }

    /** The home's "+" → 新增租房 → the rental type's button (整租 or 合租): the estate chooser it opens, loaded. */
    private EsfChooseCellActivity newRental(int type) throws Exception {
        View home = StartSupport.openTab(main, "首页").getView();
        EsfChooseCellActivity cells = StartSupport.opens(EsfChooseCellActivity.class, () -> {
            home.findViewById(com.prinonia.agent.xf.R.id.img_add_view).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(com.prinonia.agent.xf.R.id.tv_zf_add).performClick();
            ShellScreens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("show_choose_rental_house_type_dialog") != null);
            DialogFragment types = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show_choose_rental_house_type_dialog");
            types.getDialog().findViewById(type).performClick();
        });
        ShellScreens.waitFor(() -> cells.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                || cells.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE && EsfScreens.texts(cells).size() > 2);
        StartSupport.layOut(cells);
        return cells;
    }

    /** The estate chooser's 搜索: the estate's name typed, its row tapped; the building chooser. */
    private static EsfChooseBuildingActivity searchEstate(EsfChooseCellActivity cells, JSONObject estate) throws Exception {
        EsfSearchCellActivity search = StartSupport.opens(EsfSearchCellActivity.class, () -> cells.findViewById(R.id.tv_search).performClick());
        ((EditText) search.findViewById(R.id.et_search)).setText(estate.getString("cellName"));
        ShellScreens.waitFor(() -> EsfScreens.shows(search, estate.getString("address")));
        return StartSupport.opens(EsfChooseBuildingActivity.class, () -> EsfScreens.clickRow(search, estate.getString("address")));
    }

    /** The building chooser's first building and its first unit, then the room of that name on its floor: the form. */
    private static ZfPublishHouseActivity pickRoom(EsfChooseBuildingActivity buildings, int floor, String room) throws Exception {
        return StartSupport.opens(ZfPublishHouseActivity.class, roomTap(buildings, floor, room));
    }

    /** Opens the room chooser of the first building's first unit, then its floor; the tap of the room of that name. */
    private static StartSupport.Again roomTap(EsfChooseBuildingActivity buildings, int floor, String room) throws Exception {
        StartSupport.picks(buildings, R.id.rv_first_menu);
        StartSupport.row(buildings.findViewById(R.id.rv_first_menu), 0).performClick();
        StartSupport.picks(buildings, R.id.rv_second_menu);
        EsfChooseRoomActivity rooms = StartSupport.opens(EsfChooseRoomActivity.class, () -> StartSupport.row(buildings.findViewById(R.id.rv_second_menu), 0).performClick());
        List<HouseFloorAndDoorInfoVo> floors = StartSupport.picks(rooms, R.id.rv_first_menu);
        StartSupport.row(rooms.findViewById(R.id.rv_first_menu), floor - 1).performClick();
        List<String> names = new ArrayList<>();
        floors.get(floor - 1).getRoomList().forEach(r -> names.add(r.getRoomName()));
        ShadowToast.reset();
        return () -> StartSupport.row(rooms.findViewById(R.id.rv_second_menu), names.indexOf(room)).performClick();
    }

    /** Taps the view, then the item of the word in the menu sheet it shows (each of them, one sheet after another). */
    private static void choose(FragmentActivity form, View field, String... words) {
        field.performClick();
        for (String word : words) {
            EsfScreens.settle();
            DialogFragment sheet = null;
            for (android.support.v4.app.Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog().isShowing()) {
                    sheet = (DialogFragment) f;
                }
            }
            EsfScreens.withText(sheet.getDialog().getWindow().getDecorView(), word).performClick();
        }
        EsfScreens.settle();
    }

    /** The form's views of the type, in the order they show. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                all(((android.view.ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Fills the form as a user does: the layout's three sheets (室, 厅, 卫), the area, 朝向 南, the rent (none: left
     * empty), the pay mode, no agency fee, the landlord, 精装修, 普通住宅, the tags of the words (a shared room's type too).
     */
    private static void fill(ZfPublishHouseActivity form, String shi, String ting, String wei, String area, String rent, String pay, String... tags) {
        ZfActivityPublishHouseBinding b = DataBindingUtil.getBinding(form.getContentView());
        List<View> structure = new ArrayList<>(StartSupport.entries(b.structureInfo.getRoot()).keySet()); // 户型, 朝向
        choose(form, structure.get(0), shi, ting, wei);
        b.structureInfo.editArea.setText(area);
        choose(form, structure.get(1), "南");
        b.inputViewPaymentMonthly.getEditText().setText(rent);
        List<EsfLinearlayoutItemView> rows = all(form.getWindow().getDecorView(), EsfLinearlayoutItemView.class, new ArrayList<>()); // 付款方式, 中介费
        choose(form, rows.get(0), pay);
        choose(form, rows.get(1), "否");
        all(form.getWindow().getDecorView(), EsfLinearlayoutItemView3.class, new ArrayList<>()).get(1).getEditText().setText("王房东");
        b.inputViewLandLordPhone.getEditText().setText("13912345678");
        ((View) EsfScreens.withText(b.decorationTags, "精装修").getParent()).performClick(); // a tag's button holds its word
        ((View) EsfScreens.withText(b.houseTypeTags, "普通住宅").getParent()).performClick();
        for (String tag : tags) {
            ((View) EsfScreens.withText(b.getRoot(), tag).getParent()).performClick();
        }
        EsfScreens.settle();
    }

    /** The form's 发布: the success screen it opens (else the toast it showed fails the test). */
    private static void publish(ZfPublishHouseActivity form) throws Exception {
        ZfActivityPublishHouseBinding b = DataBindingUtil.getBinding(form.getContentView());
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        b.publishButton.findViewById(R.id.esf_widget_red_padding_btn).performClick();
        Intent next = StartSupport.waitForNextScreen(form);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(ZfPublishSuccessActivity.class.getName(), next.getComponent().getClassName());
        StartSupport.show(next);
    }

    /** 租房 (the home's entry): its page once it shows the text (公司在租's rentals). */
    private ZfHomeActivity rentHome(String shows) throws Exception {
        ZfHomeActivity rentHome = StartSupport.opens(ZfHomeActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "租房").performClick());
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(rentHome);
            return EsfScreens.showsPart(rentHome, shows);
        });
        return rentHome;
    }

    /** 公司在租's 查看全部: the list once it shows the text. */
    private static ZfCommonHouseListActivity seeAll(ZfHomeActivity rentHome, String shows) throws Exception {
        View listTitle = (View) EsfScreens.withText(rentHome.getWindow().getDecorView(), "公司在租·推广获客").getParent();
        ZfCommonHouseListActivity all = StartSupport.opens(ZfCommonHouseListActivity.class, () -> listTitle.findViewById(R.id.tv_see_all).performClick());
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(all);
            return EsfScreens.showsPart(all, shows);
        });
        return all;
    }

    /** The list's row of the text tapped: the rental's detail, once it shows the text. */
    private static ZfHouseDetailActivity detail(android.app.Activity list, String shows) throws Exception {
        ZfHouseDetailActivity detail = StartSupport.opens(ZfHouseDetailActivity.class, () -> EsfScreens.clickRow(list, shows));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(detail);
            return EsfScreens.shows(detail, shows);
        });
        return detail;
    }

    /** A new agent's whole rental of the estate's flat 301, at 5000 a month, with the tags; 公司在租's 查看全部 listing it. */
    private ZfCommonHouseListActivity aRental(String agent, String... tags) throws Exception {
        main = StartSupport.newAgent(agent);
        ZfPublishHouseActivity form = pickRoom(searchEstate(newRental(R.id.btn_rental_all), estate()), 3, "301");
        fill(form, "2室", "1厅", "1卫", "80", "5000", "押一付三", tags);
        publish(form);
        return seeAll(rentHome("5000元/月"), "5000元/月");
    }

    /** 房源配置's 编辑 shows the rental's equipment ticked; one more ticked and saved, the detail shows all of them. */
    @Test
    public void theEquipmentPageShowsTheRentalsTagsTickedAndKeepsThemWithOneAdded() throws Exception {
        ZfHouseDetailActivity detail = detail(aRental("agent59a", "冰箱"), "5000元/月");
        View config = (View) EsfScreens.withText(detail.getWindow().getDecorView(), "房源配置").getParent();
        ZfEditHouseConfigActivity edit = StartSupport.opens(ZfEditHouseConfigActivity.class, () -> config.findViewById(R.id.tv_edit).performClick());
        ShellScreens.waitFor(() -> EsfScreens.shows(edit, "洗衣机"));
        List<String> ticked = new ArrayList<>();
        all(edit.getWindow().getDecorView(), NormalIconView.class, new ArrayList<>()).stream().filter(NormalIconView::isChecked)
                .forEach(t -> ticked.add(((ZfHouseTagVo) t.getTag()).getName()));
        assertEquals(java.util.Collections.singletonList("冰箱"), ticked);
        StartSupport.entry(edit.getWindow().getDecorView(), "洗衣机").performClick();
        ShadowToast.reset();
        edit.findViewById(R.id.esf_common_titlebar_right_tv).performClick();
        ShellScreens.waitFor(edit::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        ZfHouseDetailActivity again = detail(seeAll(rentHome("5000元/月"), "5000元/月"), "5000元/月");
        assertTrue(EsfScreens.texts(again).toString(), EsfScreens.showsPart(again, "冰箱") && EsfScreens.showsPart(again, "洗衣机"));
    }

    /** 查看全部's search: the estate's name lists it with its rentals, which it opens; the rental's number finds it. */
    @Test
    public void theRentalSearchFindsTheEstatesRentalsAndARentalByItsNumber() throws Exception {
        ZfCommonHouseListActivity all = aRental("agent59b");
        String estate = estate().getString("cellName");
        ZfSearchHouseActivity search = StartSupport.opens(ZfSearchHouseActivity.class, () -> all.findViewById(R.id.esf_common_titlebar_right_iv1).performClick());
        ((EditText) search.findViewById(R.id.et_search)).setText(estate.substring(estate.length() - 3));
        ShellScreens.waitFor(() -> EsfScreens.showsPart(search, estate));
        ZfCommonHouseListActivity listed = StartSupport.opens(ZfCommonHouseListActivity.class, () -> EsfScreens.clickRow(search, estate));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(listed);
            return EsfScreens.showsPart(listed, "5000元/月") || EsfScreens.showsPart(listed, "暂无");
        });
        assertTrue(EsfScreens.texts(listed).toString(), EsfScreens.showsPart(listed, "5000元/月"));

        long rentId = server.state.rentals(server.state.byName("agent59b")).keySet().iterator().next();
        ((EditText) search.findViewById(R.id.et_search)).setText(String.valueOf(rentId));
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(search);
            return EsfScreens.showsPart(search, "5000元/月");
        });
        assertTrue(EsfScreens.texts(search).toString(), EsfScreens.showsPart(search, "5000元/月"));
    }

    /** The detail's 编辑图片: two pictures picked from the album and saved are the rental's, shown on its detail (of no kind: 未分类). */
    @Test
    public void twoPicturesAddedOnTheDetailsPicturesEditAreSaved() throws Exception {
        ZfHouseDetailActivity detail = detail(aRental("agent59c"), "5000元/月");
        ZfExtensionActivity pictures = StartSupport.opens(ZfExtensionActivity.class, () -> StartSupport.entry(detail.getWindow().getDecorView(), "编辑图片").performClick());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartSupport.layOut(pictures);
        StartSupport.entry(pictures.getWindow().getDecorView(), "添加图片").performClick();
        Intent album = shadowOf(pictures).getNextStartedActivity();
        android.content.ClipData picked = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(picture(pictures, "a.jpg")));
        picked.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(picture(pictures, "b.jpg"))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(pictures).receiveResult(album, android.app.Activity.RESULT_OK, result);
        StartSupport.layOut(pictures);
        assertTrue(EsfScreens.texts(pictures).toString(), EsfScreens.shows(pictures, "已有2张"));
        StartSupport.entry(pictures.getWindow().getDecorView(), "保存").performClick();
        ShellScreens.waitFor(pictures::isFinishing);

        ZfHouseDetailActivity again = detail(seeAll(rentHome("5000元/月"), "5000元/月"), "5000元/月");
        assertTrue(EsfScreens.texts(again).toString(), EsfScreens.shows(again, "未分类")); // a picture, of no kind
        assertEquals(2, server.state.rentals(server.state.byName("agent59c")).values().iterator().next().getJSONArray("images").size());
    }

    /** A rental's 联系房东 → 安全拨打: the relay number the stand-in gives the landlord is dialled. */
    @Test
    public void aSecureCallToARentalsLandlordDialsTheRelayNumber() throws Exception {
        ZfHouseDetailActivity detail = detail(aRental("agent63r"), "5000元/月");
        StartSupport.entry(detail.getWindow().getDecorView(), "联系房东").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment call = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("callLandlord");
        ShadowToast.reset();
        call.getDialog().findViewById(R.id.fl_axb_phone).performClick();
        Intent dial = StartSupport.waitForNextScreen(detail);
        assertTrue(ShadowToast.getTextOfLatestToast(), dial != null && dial.getData().toString().matches("tel:170\\d{8}"));
    }

    /** A picture file (a small JPEG) of the name in the screen's cache. */
    private static java.io.File picture(android.app.Activity screen, String name) throws Exception {
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(50, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aWholeAndASharedRentalPublishedShowInTheCompanysRentalsAndOpen() throws Exception {
        String estate = estate().getString("cellName");
        main = StartSupport.newAgent("agent32a");

        // 整租: the company has published none, so the chooser lists no estate; the search finds it
        EsfChooseCellActivity cells = newRental(R.id.btn_rental_all);
        assertEquals(View.VISIBLE, cells.findViewById(R.id.rl_empty).getVisibility());
        ZfPublishHouseActivity whole = pickRoom(searchEstate(cells, estate()), 3, "301");
        assertTrue(EsfScreens.texts(whole).toString(), EsfScreens.shows(whole, "录入整租房源"));
        fill(whole, "2室", "1厅", "1卫", "89", "", "押二付三", "空调", "禁止吸烟");
        all(whole.getWindow().getDecorView(), EsfLinearlayoutItemView.class, new ArrayList<>()).get(0).performClick(); // the sheet again
        EsfScreens.settle();
        DialogFragment sheet = (DialogFragment) whole.getSupportFragmentManager().findFragmentByTag("choose_house_pay_mode");
        assertTrue(EsfScreens.withText(sheet.getDialog().getWindow().getDecorView(), "押二付三").isSelected());
        sheet.dismiss();
        ShadowToast.reset();
        ZfActivityPublishHouseBinding form = DataBindingUtil.getBinding(whole.getContentView());
        form.publishButton.findViewById(R.id.esf_widget_red_padding_btn).performClick();
        assertEquals("请填写租金", ShadowToast.getTextOfLatestToast()); // the form's own check, before any call
        form.inputViewPaymentMonthly.getEditText().setText("6500");
        publish(whole);

        // 合租: the chooser now lists the estate the company rents in; a room of another flat of it
        cells = newRental(R.id.btn_rental_shared);
        assertTrue(EsfScreens.texts(cells).toString(), EsfScreens.showsPart(cells, estate));
        EsfChooseCellActivity recorded = cells;
        ZfPublishHouseActivity shared = pickRoom(StartSupport.opens(EsfChooseBuildingActivity.class, () -> EsfScreens.clickRow(recorded, estate)), 4, "401");
        assertTrue(EsfScreens.texts(shared).toString(), EsfScreens.shows(shared, "录入合租房源"));
        fill(shared, "3室", "1厅", "2卫", "15", "2200", "押一付一", "主卧");
        publish(shared);

        // 租房 → 公司在租: both, the newest first, with what was typed
        ZfHomeActivity rentHome = rentHome("2200元/月");
        List<String> home = EsfScreens.texts(rentHome);
        assertTrue(home.toString(), home.contains("公司在租·推广获客"));
        assertTrue(home.toString(), home.contains("合租·" + estate + " 1号1单元401·主卧"));
        assertTrue(home.toString(), home.contains("3室  15㎡  4/6F  朝南  精装修"));
        assertTrue(home.toString(), home.contains("整租·" + estate + " 1号1单元301"));
        assertTrue(home.toString(), home.contains("2室1厅1卫  89㎡  3/6F  朝南  精装修"));
        assertTrue(home.toString(), home.contains("6500元/月"));
        assertTrue(home.toString(), home.indexOf("2200元/月") < home.indexOf("6500元/月"));

        // its see-all list: the same two
        ZfCommonHouseListActivity all = seeAll(rentHome, "6500元/月");
        List<String> listed = EsfScreens.texts(all);
        assertTrue(listed.toString(), listed.contains("2室1厅1卫  89㎡  3/6F  朝南  精装修") && listed.contains("3室  15㎡  4/6F  朝南  精装修"));
        assertTrue(listed.toString(), listed.contains("2200元/月"));

        // the whole flat's detail
        ZfHouseDetailActivity detail = detail(all, "6500元/月");
        List<String> shown = EsfScreens.texts(detail);
        assertTrue(shown.toString(), shown.contains("整租·" + estate + " 1号1单元301"));
        assertTrue(shown.toString(), shown.contains("2室1厅1卫") && shown.contains("89㎡") && shown.contains("押二付三"));
        assertTrue(shown.toString(), shown.contains("王房东") && shown.contains("13912345678"));
    }

    /** 租房 (the rent home from the home tab), once its 公司在租 has loaded. */
    private ZfHomeActivity rentHome() throws Exception {
        ZfHomeActivity home = StartSupport.opens(ZfHomeActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "租房").performClick());
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(home);
            return EsfScreens.shows(home, "公司在租·推广获客");
        });
        return home;
    }

    /** The detail's 修改状态, the status row of the word and 确定. */
    private static void setStatus(ZfHouseDetailActivity detail, String word) throws InterruptedException {
        EsfScreens.withText(detail.getWindow().getDecorView(), "修改状态").performClick();
        ShellScreens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("ZfModifyRentStatusDialog") != null);
        View rows = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ZfModifyRentStatusDialog")).getDialog().getWindow().getDecorView();
        ((View) EsfScreens.withText(rows, word).getParent()).performClick();
        ShadowToast.reset();
        EsfScreens.withText(rows, "确定").performClick();
    }

    /**
     * A rental's detail shows its buttons' and edit buttons' words; 修改状态 to 待出租 (暂缓, with its reason) takes it off
     * 公司在租, to 出租中 puts it back.
     */
    @Test
    public void aRentalsStatusTakesItOffTheCompanysRentalsAndBack() throws Exception {
        main = StartSupport.newAgent("agent57r");
        ZfPublishHouseActivity form = pickRoom(searchEstate(newRental(R.id.btn_rental_all), estate()), 2, "201");
        fill(form, "2室", "1厅", "1卫", "80", "6000", "押一付三");
        publish(form);
        ZfHomeActivity home = rentHome();
        ZfHouseDetailActivity detail = detail(home, "6000元/月");
        List<String> shown = EsfScreens.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("写跟进", "修改状态", "联系房东", "编辑")));

        setStatus(detail, "待出租");
        ShellScreens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("showWaitRentDialog") != null); // its reason
        DialogFragment reason = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("showWaitRentDialog");
        EsfScreens.withText(reason.getDialog().getWindow().getDecorView(), "暂时不想租").performClick();
        EsfScreens.withText(reason.getDialog().getWindow().getDecorView(), "确定").performClick();
        ShellScreens.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast())); // after the status's own toast
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertFalse(EsfScreens.showsPart(rentHome(), "6000元/月"));

        setStatus(detail, "出租中");
        ShellScreens.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(EsfScreens.showsPart(rentHome(), "6000元/月"));
    }

    /** The latest dialog once it shows the text, and its button of the word tapped. */
    private static void dialog(String text, String button) throws InterruptedException {
        ShellScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && EsfScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(text, EsfScreens.withText(shown.getWindow().getDecorView(), text) != null);
        EsfScreens.withText(shown.getWindow().getDecorView(), button).performClick();
    }

    /**
     * A flat the company lets whole is not published whole again: the check before the form tells so and opens the
     * rental the company has; a flat of one room let shared takes no second shared room (the publish's check).
     */
    @Test
    public void theCompanysRentalsKeepTheSameFlatFromBeingPublishedTwice() throws Exception {
        main = StartSupport.newAgent("agent32b");
        ZfPublishHouseActivity form = pickRoom(searchEstate(newRental(R.id.btn_rental_all), estate()), 2, "201");
        fill(form, "2室", "1厅", "1卫", "80", "6000", "押一付三");
        publish(form);

        EsfChooseCellActivity cells = newRental(R.id.btn_rental_all);
        StartSupport.Again room = roomTap(StartSupport.opens(EsfChooseBuildingActivity.class, () -> EsfScreens.clickRow(cells, estate().getString("cellName"))), 2, "201");
        ShadowDialog.reset();
        ZfHouseDetailActivity existing = StartSupport.opens(ZfHouseDetailActivity.class, () -> {
            room.run(); // no form: the company's rental of the flat
            dialog("您公司已存在相同房源，无需发布", "点击查看");
        });
        ShellScreens.waitFor(() -> EsfScreens.showsPart(existing, "6000元/月"));
        assertTrue(EsfScreens.texts(existing).toString(), EsfScreens.showsPart(existing, "201"));

        form = pickRoom(searchEstate(newRental(R.id.btn_rental_shared), estate()), 5, "501");
        fill(form, "1室", "0厅", "1卫", "20", "3000", "押一付三", "主卧");
        publish(form);
        form = pickRoom(searchEstate(newRental(R.id.btn_rental_shared), estate()), 5, "501");
        fill(form, "1室", "0厅", "1卫", "12", "2000", "押一付三", "次卧");
        ShadowDialog.reset();
        DataBindingUtil.<ZfActivityPublishHouseBinding>getBinding(form.getContentView()).publishButton.findViewById(R.id.esf_widget_red_padding_btn).performClick();
        dialog("该房源房间总数已等于室数，不可再发合租房", "发其它房源");
    }
}
