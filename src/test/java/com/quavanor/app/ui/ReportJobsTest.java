package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.activity.customer.ACT_CustomerReportWriteFollow;
import com.quavanor.app.activity.customer.ACT_EditCustomerNew;
import com.quavanor.app.activity.customer.Act_followRecord;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity;
import com.quavanor.app.fddmvp.activity.customer.GuideConfirmFormActivity;
import com.quavanor.app.fddmvp.activity.customer.UploadGuideIdentificationActivity;
import com.quavanor.app.fragment.CustomerReportRecordPageFragment;
import com.quavanor.app.ui.my.MyInfoAct;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new-house customer reported from the start command's agent (上海) through each report form: home "+" → 新增带看
 * (the new-house form) and the customer tab's 报备客户 (the shell's form), each with its project picker; the
 * customer tab's 已报备 and its record list, and a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class ReportJobsTest {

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

    /** The catalogue's projects of the city. */
    private List<JSONObject> projects(long cityId) {
        return server.state.catalogue("projects", cityId);
    }

    /** Home "+" → 新增带看: the new-house report form. */
    private static com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew newHouseForm(FragmentActivity main) throws Exception {
        Fragment home = StartSupport.openTab(main, "首页");
        return StartSupport.opens(com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew.class, () -> {
            home.getView().findViewById(com.prinonia.agent.xf.R.id.img_add_view).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.prinonia.agent.xf.R.id.tv_guide_add).performClick();
        });
    }

    /** The customer tab's 报备客户: the shell's report form. */
    private static com.quavanor.app.activity.customer.ACT_ReportCustomerNew shellForm(FragmentActivity main) throws Exception {
        Fragment customers = StartSupport.openTab(main, "客户");
        return StartSupport.opens(com.quavanor.app.activity.customer.ACT_ReportCustomerNew.class,
                () -> customers.getView().findViewById(R.id.tv_record).performClick());
    }

    /** The new-house picker's list (its layout's "message" fragment) once it shows count rows; their names. */
    private static List<String> shownProjects(com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding picker, int count) throws InterruptedException {
        com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment list =
                (com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentByTag("message");
        ShellScreens.waitFor(() -> list.listAdapter != null && list.getCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItem(i).projectName);
        }
        return names;
    }

    private static List<String> names(List<JSONObject> projects) {
        List<String> names = new ArrayList<>();
        projects.forEach(p -> names.add(p.getString("projectName")));
        return names;
    }

    /** Types the customer into a report form (its name and phone fields, and 他). */
    private static void typeCustomer(Activity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.et_CustomerName)).setText(name);
        ((EditText) form.findViewById(R.id.et_CustomerPhone)).setText(phone);
        form.findViewById(R.id.ll_sex_boy).performClick();
    }

    /** The picker's result handed back to the form that opened it, as the system hands it on the picker's finish. */
    private static void returnTo(Activity form, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * One customer reported through each form, with the project chosen in its picker, reaches the report result; the
     * customer tab then counts 已报备 2, its record list shows both rows, and a row's detail opens with its customer.
     */
    @Test
    public void aCustomerReportedThroughEachFormCountsAsReportedAndOpensFromTheRecords() throws Exception {
        List<JSONObject> shanghai = projects(standin.State.CITY_ID);
        FragmentActivity main = StartSupport.newAgent("agent34a");

        // home "+" → 新增带看, 上海's first project
        com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew xf = newHouseForm(main);
        typeCustomer(xf, "钱一", "13934000001");
        com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding xfPicker = StartSupport.opens(
                com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding.class, () -> xf.findViewById(R.id.rl_select_building).performClick());
        assertEquals(names(shanghai), shownProjects(xfPicker, shanghai.size()));
        com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment xfList =
                (com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment) xfPicker.getSupportFragmentManager().findFragmentByTag("message");
        xfList.listAdapter.getView(0, null, null).findViewById(R.id.rl_item).performClick();
        returnTo(xf, xfPicker);
        com.prinonia.agent.xf.ui.customer.Act_ReportResult xfResult = StartSupport.opens(
                com.prinonia.agent.xf.ui.customer.Act_ReportResult.class, () -> xf.findViewById(R.id.btnSave).performClick());
        StartSupport.layOut(xfResult);
        assertTrue(StartSupport.describe(xfResult), StartSupport.describe(xfResult).contains("钱一"));
        assertTrue(StartSupport.describe(xfResult), StartSupport.describe(xfResult).contains(shanghai.get(0).getString("projectName")));

        // the customer tab's 报备客户, 上海's second project
        com.quavanor.app.activity.customer.Act_ReportResult shellResult = reportThroughTheShell(main, "孙二", "13934000002", 1);
        StartSupport.layOut(shellResult);
        assertTrue(StartSupport.describe(shellResult), StartSupport.describe(shellResult).contains("孙二"));
        assertTrue(StartSupport.describe(shellResult), StartSupport.describe(shellResult).contains(shanghai.get(1).getString("projectName")));

        // back on the main screen: the customer tab's 已报备 counts both; its record list shows both rows, the first (the newest) opens its detail
        ACT_CustomerReportRecordDetail detail = firstRecord(main, "已报备 2", "孙二先生",
                "孙二", "钱一", shanghai.get(0).getString("projectName"), shanghai.get(1).getString("projectName"));
        assertTrue(StartSupport.describe(detail), StartSupport.describe(detail).contains(shanghai.get(1).getString("projectName")));
    }

    /**
     * A reported customer's record → 申请带看: its application's 上传凭证 refuses a proof without its time (请选择带看时间) and
     * takes one with its time and picture, which the application shows when opened again; 重发短信 sends the code again.
     * Once the back office confirms the visit, the record is 已带看 and 确认单 shows the confirmation; once it records the
     * deal, the record is 已成交 and 新房佣金 lists its commission with 提前结佣.
     */
    @Test
    public void aReportedCustomersVisitIsProvedConfirmedAndDealt() throws Exception {
        JSONObject project = projects(standin.State.CITY_ID).get(0);
        FragmentActivity main = StartSupport.newAgent("agent55a");
        reportThroughTheShell(main, "陈晓东", "13955000001", 0);
        ACT_CustomerReportRecordDetail detail = firstRecord(main, "已报备 1", "陈晓东先生", "陈晓东");
        GuideApplicationFormActivity form = StartSupport.opens(GuideApplicationFormActivity.class, () -> detail.findViewById(R.id.tv_daikan).performClick());
        ShellScreens.waitFor(() -> ShellScreens.text(form, R.id.tv_floor_name).length() > 0);
        assertEquals(projects(standin.State.CITY_ID).get(0).getString("projectName"), ShellScreens.text(form, R.id.tv_floor_name));

        UploadGuideIdentificationActivity upload = StartSupport.opens(UploadGuideIdentificationActivity.class,
                () -> form.findViewById(R.id.btn_upload_file).performClick());
        ShadowToast.reset();
        upload.findViewById(R.id.btnSave).performClick();
        assertEquals("请选择带看时间", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.ll_select_guide_time).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) upload.getSupportFragmentManager().findFragmentByTag("choose_date_alert")).getDialog().findViewById(R.id.tv_ok).performClick();
        java.io.File picture = new java.io.File(upload.getCacheDir(), "proof.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.quavanor.app.chat.photo.ImageItem item = new com.quavanor.app.chat.photo.ImageItem();
        item.thumbnailPath = picture.getPath();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(upload, // the album's pick
                new Intent().putExtra("image_list", new ArrayList<>(java.util.Collections.singletonList(item))));
        ShellScreens.waitFor(() -> ((android.view.ViewGroup) upload.findViewById(R.id.ll_pictures)).getChildCount() == 1);
        assertEquals(1, ((android.view.ViewGroup) upload.findViewById(R.id.ll_pictures)).getChildCount());
        upload.findViewById(R.id.btnSave).performClick();
        ShellScreens.waitFor(upload::isFinishing);
        GuideApplicationFormActivity again = (GuideApplicationFormActivity) StartSupport.show(form.getIntent());
        ShellScreens.waitFor(() -> "修改凭证".equals(ShellScreens.text(again, R.id.btn_upload_file)));
        assertEquals("修改凭证", ShellScreens.text(again, R.id.btn_upload_file)); // the proof kept, its picture shown

        again.findViewById(R.id.btn_resend_msg).performClick();
        ShadowToast.reset();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShellScreens.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        ShellScreens.post(server, "/stand-in/xf/guide-confirm", "{\"guideId\":" + ShellScreens.text(again, R.id.tv_guide_form_num) + ",\"confirmNo\":\"YJ55\",\"by\":\"案场 孙经理\"}");
        GuideConfirmFormActivity confirmed = StartSupport.opens(GuideConfirmFormActivity.class, () -> again.findViewById(R.id.rl_confirm_form).performClick());
        ShellScreens.waitFor(() -> StartSupport.describe(confirmed).contains("YJ55"));
        assertTrue(StartSupport.describe(confirmed), StartSupport.describe(confirmed).contains("YJ55"));
        firstRecord(main, "已带看 1", "陈晓东先生", "陈晓东");

        long agentId = server.state.agents.values().stream().filter(a -> "agent55a".equals(a.username)).findFirst().get().agentId;
        ShellScreens.post(server, "/stand-in/xf/deal", new JSONObject().fluentPut("agentId", agentId).fluentPut("custMobile", "13955000001")
                .fluentPut("projectId", project.getLongValue("projectId")).fluentPut("balance", 20000).toJSONString());
        firstRecord(main, "已成交 1", "陈晓东先生", "陈晓东");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("新房佣金"));
        Activity commissions = StartSupport.tapInto(my, "新房佣金");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(commissions);
            return StartSupport.describe(commissions).contains("陈晓东");
        });
        String listed = StartSupport.describe(commissions);
        assertTrue(listed, listed.contains("陈晓东") && listed.contains(project.getString("projectName")) && listed.contains("提前结佣"));
    }

    /**
     * A reported customer's record: 写跟进 saves the follow-up, which 跟进记录 then shows; 购房意向 saves the intention; 更多 →
     * 加入私客 makes the customer one of the agent's own (home 客户).
     */
    @Test
    public void aRecordsFollowUpIntentionAndPrivateCustomerAreSaved() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent55b");
        reportThroughTheShell(main, "林佳怡", "13955000002", 1);
        ACT_CustomerReportRecordDetail detail = firstRecord(main, "已报备 1", "林佳怡先生", "林佳怡");

        ACT_CustomerReportWriteFollow follow = StartSupport.opens(ACT_CustomerReportWriteFollow.class, () -> detail.findViewById(R.id.ll_follow).performClick());
        follow.findViewById(R.id.follow_phone).performClick();
        ((EditText) follow.findViewById(R.id.tv_edit_remark_information)).setText("周末来看样板间");
        Act_followRecord records = StartSupport.opens(Act_followRecord.class, () -> follow.findViewById(R.id.btnSave).performClick());
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(records);
            return StartSupport.describe(records).contains("周末来看样板间");
        });
        assertTrue(StartSupport.describe(records), StartSupport.describe(records).contains("周末来看样板间"));

        ACT_CustomerReportBuyHouseIntention intention = StartSupport.opens(ACT_CustomerReportBuyHouseIntention.class,
                () -> detail.findViewById(R.id.rl_buy_intention1).performClick());
        intention.findViewById(R.id.btnSave).performClick();
        assertTrue(intention.isFinishing());
        ShadowToast.reset();
        com.quavanor.app.fragment.base.BaseListFragment<?> shown = (com.quavanor.app.fragment.base.BaseListFragment<?>)
                detail.getSupportFragmentManager().findFragmentById(R.id.customer_detail_fragment);
        Object before = shown.adapter;
        shadowOf(detail).receiveResult(intention.getIntent(), shadowOf(intention).getResultCode(), shadowOf(intention).getResultIntent());
        ShellScreens.waitFor(() -> shown.adapter != before); // the saved intention's answer refreshes the detail
        assertTrue(shown.adapter != before);
        assertFalse(ShadowToast.showedToast("暂无客户经理联系方式")); // and calls no manager

        ShadowToast.reset();
        detail.findViewById(R.id.add_more).performClick();
        StartSupport.layOut(detail);
        StartSupport.lastDialogWord(detail, "加入私客").performClick();
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("加入私客成功"));
        com.prinonia.mobile.esfagent.activity.EsfCustomerTabActivity mine = StartSupport.opens(com.prinonia.mobile.esfagent.activity.EsfCustomerTabActivity.class,
                () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "客户").performClick());
        ShellScreens.waitFor(() -> StartSupport.describe(mine).contains("林佳怡"));
        assertTrue(StartSupport.describe(mine), StartSupport.describe(mine).contains("我的客户(1)\n  全部\n  林佳怡\n"));
    }

    /** A reported customer's record: the title bar's 编辑 opens the customer's edit, which loads the customer; its 选择楼盘 lists the agent's city's projects. */
    @Test
    public void aRecordsEditOpensTheCustomersEditWhosePickerListsTheCitysProjects() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent64a");
        reportThroughTheShell(main, "赵六", "13964000001", 0);
        ACT_CustomerReportRecordDetail detail = firstRecord(main, "已报备 1", "赵六先生", "赵六");
        assertTrue(detail.findViewById(R.id.right).isShown());
        assertEquals("编辑", ShellScreens.text(detail, R.id.right));
        ACT_EditCustomerNew edit = StartSupport.opens(ACT_EditCustomerNew.class, detail.findViewById(R.id.right)::performClick);
        ShellScreens.waitFor(() -> "赵六".equals(ShellScreens.text(edit, R.id.et_CustomerName)));
        assertEquals("13964000001", ShellScreens.text(edit, R.id.et_CustomerPhone));
        FragmentActivity picker = StartSupport.opens(com.quavanor.app.activity.customer.ACT_RCSelectProject.class, () -> edit.findViewById(R.id.rl_select_building).performClick());
        com.quavanor.app.fragment.customer.RCSelectProjectFragment list =
                (com.quavanor.app.fragment.customer.RCSelectProjectFragment) picker.getSupportFragmentManager().findFragmentByTag("message");
        List<JSONObject> shanghai = projects(standin.State.CITY_ID);
        ShellScreens.waitFor(() -> ShellScreens.shown(list) == shanghai.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ShellScreens.shown(list); i++) {
            shown.add(list.getItem(i).projectName);
        }
        assertEquals(names(shanghai), shown);
    }

    /** The customer tab's 报备客户: the customer typed in, the city's project at the position picked in its picker; the report's result. */
    private com.quavanor.app.activity.customer.Act_ReportResult reportThroughTheShell(FragmentActivity main, String name, String phone, int position) throws Exception {
        List<JSONObject> shanghai = projects(standin.State.CITY_ID);
        com.quavanor.app.activity.customer.ACT_ReportCustomerNew shell = shellForm(main);
        typeCustomer(shell, name, phone);
        com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding shellPicker = StartSupport.opens(
                com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding.class, () -> shell.findViewById(R.id.rl_select_building).performClick());
        com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment shellList =
                (com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment) shellPicker.getSupportFragmentManager().findFragmentByTag("message");
        ShellScreens.waitFor(() -> ShellScreens.shown(shellList) == shanghai.size());
        assertEquals(shanghai.get(position).getString("projectName"), shellList.getItem(position).projectName);
        shellList.createItemView(position, null, null).performClick();
        shellList.getView().findViewById(R.id.btnSave).performClick();
        returnTo(shell, shellPicker);
        return StartSupport.opens(com.quavanor.app.activity.customer.Act_ReportResult.class, () -> shell.findViewById(R.id.btnSave).performClick());
    }

    /**
     * Back on the main screen, the customer tab's entry of the label (已报备 2) once it shows: its record list, which shows the
     * listed texts, and its first row's detail, once its trace came (报备成功) with the customer (孙二先生: with the gender's title).
     */
    private static ACT_CustomerReportRecordDetail firstRecord(FragmentActivity main, String label, String customer, String... listed) throws Exception {
        ACT_CustomerReportRecordForPageList records = records(main, label, listed);
        CustomerReportRecordPageFragment page = StartSupport.fragment(records.getSupportFragmentManager(), CustomerReportRecordPageFragment.class, f -> f.isVisible());
        ListView rows = page.getView().findViewById(R.id.ptrListView).findViewById(android.R.id.list);
        ACT_CustomerReportRecordDetail detail = StartSupport.opens(ACT_CustomerReportRecordDetail.class, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getItemAtPosition(rows.getFirstVisiblePosition() + i) instanceof CustomerInfoEntity) {
                    rows.getChildAt(i).performClick();
                    return;
                }
            }
        });
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(detail);
            return StartSupport.describe(detail).contains(customer) && StartSupport.describe(detail).contains("报备成功"); // its trace came
        });
        assertTrue(StartSupport.describe(detail), StartSupport.describe(detail).contains(customer) && StartSupport.describe(detail).contains("报备成功"));
        return detail;
    }

    /** Back on the main screen, the customer tab's entry of the label (已报备 2) once it shows: its record list, once it shows the listed texts. */
    private static ACT_CustomerReportRecordForPageList records(FragmentActivity main, String label, String... listed) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main); // it was left for the forms
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Fragment customers = StartSupport.openTab(main, "客户");
        ShellScreens.waitFor(() -> StartSupport.entries(customers.getView()).containsValue(label));
        assertTrue(StartSupport.entries(customers.getView()).toString(), StartSupport.entries(customers.getView()).containsValue(label));
        ACT_CustomerReportRecordForPageList records = StartSupport.opens(ACT_CustomerReportRecordForPageList.class, StartSupport.entry(customers.getView(), label)::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(records);
            return java.util.Arrays.stream(listed).allMatch(StartSupport.describe(records)::contains);
        });
        assertTrue(StartSupport.describe(records), java.util.Arrays.stream(listed).allMatch(StartSupport.describe(records)::contains));
        return records;
    }

    /** 报备记录's row of a reported customer → 推荐客户感兴趣的楼盘: the customer's screen lists the city's projects it is not reported to. */
    @Test
    public void aReportedCustomersRowRecommendsTheProjectsItIsNotReportedTo() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent63d");
        reportThroughTheShell(main, "韩雪", "13963000002", 0);
        ACT_CustomerReportRecordForPageList records = records(main, "已报备 1", "韩雪");
        View footer = com.prinonia.mobile.esfagent.EsfScreens.withText(records.getWindow().getDecorView(), "推荐客户感兴趣的楼盘");
        while (!footer.hasOnClickListeners()) { // the row's footer, inside the row
            footer = (View) footer.getParent();
        }
        FragmentActivity recommend = StartSupport.opens(com.quavanor.app.activity.customer.Act_CustomerToBeReportRecommendProperty.class, footer::performClick);
        com.quavanor.app.fragment.customer.CustomerToBeReportRecommendPropertyFragment list =
                (com.quavanor.app.fragment.customer.CustomerToBeReportRecommendPropertyFragment) recommend.getSupportFragmentManager().findFragmentByTag("message");
        List<JSONObject> others = projects(standin.State.CITY_ID).subList(1, projects(standin.State.CITY_ID).size());
        ShellScreens.waitFor(() -> ShellScreens.shown(list) == others.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ShellScreens.shown(list); i++) {
            shown.add(list.getItem(i).houseName);
        }
        assertEquals(names(others), shown);
    }

    /** 客户 → 已报备 → 搜索客户: a reported customer's name finds its record, a name of nobody none. */
    @Test
    public void theRecordsSearchFindsAReportedCustomerByName() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent74a");
        reportThroughTheShell(main, "韩雪", "13974000001", 0);
        reportThroughTheShell(main, "周舟", "13974000002", 0);
        ACT_CustomerReportRecordForPageList records = records(main, "已报备 2", "韩雪", "周舟");
        records.findViewById(R.id.et_search).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.prinonia.agent.xf.ui.record.RecordScreensTest.searchFinds(records, "韩雪", "周舟");
    }

    /**
     * 全部客户 → a customer → 购房意向 (浦东新区, 三室) → 保存: its detail shows the intention, and so does the detail opened
     * afresh (the stand-in keeps it).
     */
    @Test
    public void aCustomersIntentionSavedShowsOnItsDetailAndIsKept() throws Exception {
        long id = StartSupport.addAgentWithStore("agent57c", "pw-agent57c");
        ShellScreens.send(server, "PUT", "/agents/" + id + "/custs/13957000001", "{\"custName\":\"周五\",\"custGender\":1}"); // as 新增客户 sends it
        FragmentActivity main = (FragmentActivity) StartSupport.logIn("agent57c", "pw-agent57c");
        View customers = StartSupport.openTab(main, "客户").getView();
        Activity all = StartSupport.opens(com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity.class, StartSupport.entry(customers, "全部客户")::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(all);
            return StartSupport.describe(all).contains("周五");
        });
        Activity detail = StartSupport.tapInto(all, "周五");
        ShellScreens.waitFor(() -> "暂无购房意向".equals(ShellScreens.text(detail, R.id.tv_buy_intention)));
        Activity intention = StartSupport.opens(com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention.class, detail.findViewById(R.id.rl_buy_intention1)::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(intention);
            return StartSupport.describe(intention).contains("浦东新区") && StartSupport.describe(intention).contains("三室");
        });
        com.prinonia.mobile.esfagent.EsfScreens.withText(intention.getWindow().getDecorView(), "浦东新区").performClick();
        com.prinonia.mobile.esfagent.EsfScreens.withText(intention.getWindow().getDecorView(), "三室").performClick();
        intention.findViewById(R.id.btnSave).performClick();
        returnTo(detail, intention);
        assertEquals("浦东新区,三室", ShellScreens.text(detail, R.id.tv_buy_intention));
        Activity again = StartSupport.tapInto(all, "周五"); // loaded from the stand-in
        ShellScreens.waitFor(() -> "浦东新区,三室".equals(ShellScreens.text(again, R.id.tv_buy_intention)));
        assertEquals("浦东新区,三室", ShellScreens.text(again, R.id.tv_buy_intention));
    }

    /** Each form refuses a report without the customer's phone: 客户号码为空. */
    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent34b");
        com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew xf = newHouseForm(main);
        typeCustomer(xf, "钱一", "");
        ShadowToast.reset();
        xf.findViewById(R.id.btnSave).performClick();
        ShellScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("客户号码为空", ShadowToast.getTextOfLatestToast());

        com.quavanor.app.activity.customer.ACT_ReportCustomerNew shell = shellForm(main);
        typeCustomer(shell, "孙二", "");
        ShadowToast.reset();
        shell.findViewById(R.id.btnSave).performClick();
        assertEquals("客户号码为空", ShadowToast.getTextOfLatestToast());
        assertFalse(shell.isFinishing());
        assertTrue(server.state.agents.values().stream().allMatch(a -> a.customers.isEmpty()));
    }

    /** The new-house picker lists the agent's city's projects; another city chosen (杭州) lists that city's. */
    @Test
    public void choosingAnotherCityInThePickerListsThatCitysProjects() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent34c");
        com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew xf = newHouseForm(main);
        com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding picker = StartSupport.opens(
                com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding.class, () -> xf.findViewById(R.id.rl_select_building).performClick());
        assertEquals(names(projects(standin.State.CITY_ID)), shownProjects(picker, projects(standin.State.CITY_ID).size()));

        com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity cities = StartSupport.opens(com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity.class,
                () -> ((android.view.ViewGroup) picker.findViewById(R.id.llRight)).getChildAt(0).performClick());
        ListView list = cities.findViewById(R.id.country_lvcountry);
        ShellScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int hangzhou = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object city = list.getAdapter().getItem(i);
            if (city instanceof com.prinonia.agent.xf.entity.pojo.CityEntity && "杭州".equals(((com.prinonia.agent.xf.entity.pojo.CityEntity) city).name)) {
                hangzhou = i;
            }
        }
        assertTrue("杭州 not listed", hangzhou >= 0);
        shadowOf(list).performItemClick(hangzhou);
        returnTo(picker, cities);
        assertEquals("杭州", ((android.widget.TextView) picker.findViewById(R.id.tv_current_area)).getText().toString());
        List<JSONObject> other = projects(179);
        assertFalse(other.isEmpty());
        assertEquals(names(other), shownProjects(picker, other.size()));
    }

    /**
     * A reported customer's detail (客户 → 全部客户 → the customer) lists the project it was reported to; a follow-up
     * written there (写跟进) shows on it, also when it opens again.
     */
    @Test
    public void aFollowUpAndTheReportedProjectShowOnTheCustomersDetail() throws Exception {
        String project = projects(standin.State.CITY_ID).get(1).getString("projectName");
        FragmentActivity main = StartSupport.newAgent("agent51a");
        com.quavanor.app.activity.customer.ACT_ReportCustomerNew shell = shellForm(main);
        typeCustomer(shell, "孙二", "13951000002");
        com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding picker = StartSupport.opens(
                com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding.class, () -> shell.findViewById(R.id.rl_select_building).performClick());
        com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment list =
                (com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentByTag("message");
        ShellScreens.waitFor(() -> ShellScreens.shown(list) > 1);
        list.createItemView(1, null, null).performClick();
        list.getView().findViewById(R.id.btnSave).performClick();
        returnTo(shell, picker);
        StartSupport.opens(com.quavanor.app.activity.customer.Act_ReportResult.class, () -> shell.findViewById(R.id.btnSave).performClick());

        StartSupport.openTab(main, "客户");
        Activity all = StartSupport.tapInto(main, "全部客户");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(all);
            return StartSupport.describe(all).contains("孙二");
        });
        Activity detail = StartSupport.tapInto(all, "孙二");
        ShellScreens.waitFor(() -> StartSupport.describe(detail).contains(project));
        assertTrue(StartSupport.describe(detail), StartSupport.describe(detail).contains("\n  " + project + "\n  报备\n"));

        Activity follow = StartSupport.tapInto(detail, "写跟进");
        follow.findViewById(R.id.follow_phone).performClick();
        ((EditText) follow.findViewById(R.id.tv_edit_remark_information)).setText("周末再约看房");
        follow.findViewById(R.id.btnSave).performClick();
        ShellScreens.waitFor(follow::isFinishing);
        assertEquals("添加跟进成功", ShadowToast.getTextOfLatestToast());
        Activity again = StartSupport.tapInto(all, "孙二");
        ShellScreens.waitFor(() -> StartSupport.describe(again).contains(project));
        assertTrue(StartSupport.describe(again), StartSupport.describe(again).contains("\n  周末再约看房\n"));
    }
}
