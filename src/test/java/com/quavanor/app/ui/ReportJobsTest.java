package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.P2Screens;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.fragment.CustomerReportRecordPageFragment;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        P2Screens.settle();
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
        P2Screens.waitFor(() -> list.listAdapter != null && list.getCount() == count);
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
        com.quavanor.app.activity.customer.ACT_ReportCustomerNew shell = shellForm(main);
        typeCustomer(shell, "孙二", "13934000002");
        com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding shellPicker = StartSupport.opens(
                com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding.class, () -> shell.findViewById(R.id.rl_select_building).performClick());
        com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment shellList =
                (com.quavanor.app.fragment.customer.CustomerReportSelectBuildingFragment) shellPicker.getSupportFragmentManager().findFragmentByTag("message");
        P2Screens.waitFor(() -> P2Screens.shown(shellList) == shanghai.size());
        assertEquals(shanghai.get(1).getString("projectName"), shellList.getItem(1).projectName);
        shellList.createItemView(1, null, null).performClick();
        shellList.getView().findViewById(R.id.btnSave).performClick();
        returnTo(shell, shellPicker);
        com.quavanor.app.activity.customer.Act_ReportResult shellResult = StartSupport.opens(
                com.quavanor.app.activity.customer.Act_ReportResult.class, () -> shell.findViewById(R.id.btnSave).performClick());
        StartSupport.layOut(shellResult);
        assertTrue(StartSupport.describe(shellResult), StartSupport.describe(shellResult).contains("孙二"));
        assertTrue(StartSupport.describe(shellResult), StartSupport.describe(shellResult).contains(shanghai.get(1).getString("projectName")));

        // back on the main screen: the customer tab's 已报备 counts both
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main); // it was left for the forms
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Fragment customers = StartSupport.openTab(main, "客户");
        P2Screens.waitFor(() -> StartSupport.entries(customers.getView()).containsValue("已报备 2"));
        assertTrue(StartSupport.entries(customers.getView()).toString(), StartSupport.entries(customers.getView()).containsValue("已报备 2"));

        // 已报备: the record list on its first tab, both rows; the first (the newest) opens its detail
        View reported = StartSupport.entry(customers.getView(), "已报备 2");
        ACT_CustomerReportRecordForPageList records = StartSupport.opens(ACT_CustomerReportRecordForPageList.class, reported::performClick);
        CustomerReportRecordPageFragment page = StartSupport.fragment(records.getSupportFragmentManager(), CustomerReportRecordPageFragment.class, f -> f.isVisible());
        ListView rows = page.getView().findViewById(R.id.ptrListView).findViewById(android.R.id.list);
        P2Screens.waitFor(() -> {
            StartSupport.layOut(records);
            return StartSupport.describe(records).contains("孙二") && StartSupport.describe(records).contains("钱一");
        });
        String shown = StartSupport.describe(records);
        assertTrue(shown, shown.contains(shanghai.get(0).getString("projectName")) && shown.contains(shanghai.get(1).getString("projectName")));
        ACT_CustomerReportRecordDetail detail = StartSupport.opens(ACT_CustomerReportRecordDetail.class, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getItemAtPosition(rows.getFirstVisiblePosition() + i) instanceof CustomerInfoEntity) {
                    rows.getChildAt(i).performClick();
                    return;
                }
            }
        });
        P2Screens.waitFor(() -> {
            StartSupport.layOut(detail);
            return StartSupport.describe(detail).contains("孙二先生") && StartSupport.describe(detail).contains("报备成功"); // its trace came
        });
        assertTrue(StartSupport.describe(detail), StartSupport.describe(detail).contains(shanghai.get(1).getString("projectName")));
    }

    /**
     * 全部客户 → a customer → 购房意向 (浦东新区, 三室) → 保存: its detail shows the intention, and so does the detail opened
     * afresh (the stand-in keeps it).
     */
    @Test
    public void aCustomersIntentionSavedShowsOnItsDetailAndIsKept() throws Exception {
        long id = StartSupport.addAgentWithStore("agent57c", "pw-agent57c");
        P2Screens.send(server, "PUT", "/agents/" + id + "/custs/13957000001", "{\"custName\":\"周五\",\"custGender\":1}"); // as 新增客户 sends it
        FragmentActivity main = (FragmentActivity) StartSupport.logIn("agent57c", "pw-agent57c");
        View customers = StartSupport.openTab(main, "客户").getView();
        Activity all = StartSupport.opens(com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity.class, StartSupport.entry(customers, "全部客户")::performClick);
        P2Screens.waitFor(() -> {
            StartSupport.layOut(all);
            return StartSupport.describe(all).contains("周五");
        });
        Activity detail = StartSupport.tapInto(all, "周五");
        P2Screens.waitFor(() -> "暂无购房意向".equals(P2Screens.text(detail, R.id.tv_buy_intention)));
        Activity intention = StartSupport.opens(com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention.class, detail.findViewById(R.id.rl_buy_intention1)::performClick);
        P2Screens.waitFor(() -> {
            StartSupport.layOut(intention);
            return StartSupport.describe(intention).contains("浦东新区") && StartSupport.describe(intention).contains("三室");
        });
        com.prinonia.mobile.esfagent.EsfScreens.withText(intention.getWindow().getDecorView(), "浦东新区").performClick();
        com.prinonia.mobile.esfagent.EsfScreens.withText(intention.getWindow().getDecorView(), "三室").performClick();
        intention.findViewById(R.id.btnSave).performClick();
        returnTo(detail, intention);
        assertEquals("浦东新区,三室", P2Screens.text(detail, R.id.tv_buy_intention));
        Activity again = StartSupport.tapInto(all, "周五"); // loaded from the stand-in
        P2Screens.waitFor(() -> "浦东新区,三室".equals(P2Screens.text(again, R.id.tv_buy_intention)));
        assertEquals("浦东新区,三室", P2Screens.text(again, R.id.tv_buy_intention));
    }

    /** Each form refuses a report without the customer's phone: 客户号码为空. */
    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        FragmentActivity main = StartSupport.newAgent("agent34b");
        com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew xf = newHouseForm(main);
        typeCustomer(xf, "钱一", "");
        ShadowToast.reset();
        xf.findViewById(R.id.btnSave).performClick();
        P2Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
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
        P2Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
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
}
