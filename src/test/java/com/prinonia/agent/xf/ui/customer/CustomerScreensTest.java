package com.prinonia.agent.xf.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HintRecordCustomerEntity;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.ui.customer.fragment.CustomerReportSelectBuildingFragment;
import com.prinonia.agent.xf.ui.widget.dialog.HintBaobeiDialog;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;

import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.app.fddmvp.fragment.customer.BrokerSelectDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandInServer;
import standin.shell.PropertyEndpoints;
import standin.chat.GuideEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-house customer and report screens, each opened with the extras its caller puts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomerScreensTest {

    private StandInServer server;
    private Activity caller;
    private final PropertyEndpoints projects = new PropertyEndpoints();

    @Before
    public void setUp() throws Exception {
        server = XfStandIn.startAsAgent("agent51", "13900000051", new GuideEndpoints(), projects);
        caller = XfStandIn.caller();
    }

    @After
    public void tearDown() throws InterruptedException {
        XfStandIn.drainLoads(); // its list pages wait for their answers on background threads
        server.stop();
    }

    private static CustomerInfoEntity customer() {
        CustomerInfoEntity c = new CustomerInfoEntity();
        c.custName = "吴先生";
        c.custMobile = "13800000001";
        return c;
    }

    @Test
    public void buyIntentionOpensForTheCustomer() {
        ACT_CustomerReportBuyHouseIntention.toHere(caller, customer(), 1);
        assertEquals("购房意向", XfStandIn.title(XfStandIn.openNext(caller, ACT_CustomerReportBuyHouseIntention.class)));
    }

    /** 购房意向's 不限 room type tapped again is unpicked: the saved intention has no room type. */
    @Test
    public void buyIntentionsUnlimitedRoomTypeTappedAgainIsUnpicked() throws InterruptedException {
        ACT_CustomerReportBuyHouseIntention.toHere(caller, customer(), 1);
        ACT_CustomerReportBuyHouseIntention intention = XfStandIn.openNext(caller, ACT_CustomerReportBuyHouseIntention.class);
        TextView unlimited = ((android.view.ViewGroup) intention.findViewById(R.id.rl_edit_house_type_root)).getChildAt(0).findViewById(R.id.area_name);
        assertEquals("不限", unlimited.getText().toString());
        unlimited.performClick();
        Thread.sleep(450); // the cell takes one tap in 400 ms
        unlimited.performClick();
        intention.findViewById(R.id.btnSave).performClick();
        CustomerInfoEntity saved = (CustomerInfoEntity) shadowOf(intention).getResultIntent().getSerializableExtra("ci");
        assertTrue(saved.rooms.toString(), saved.rooms.isEmpty());
    }

    /** The project picker opened from the second-hand side lists the projects in its layout's "message" fragment. */
    @Test
    public void projectChoiceFromTheSecondHandSide() throws InterruptedException {
        ACT_CustomerReportSelectBuilding.toHereFromEsf(caller, 2, new ArrayList<SelectProjectEntity>());
        ACT_CustomerReportSelectBuilding picker = XfStandIn.openNext(caller, ACT_CustomerReportSelectBuilding.class);
        assertFalse(picker.isFinishing());
        CustomerReportSelectBuildingFragment list = (CustomerReportSelectBuildingFragment) picker.getSupportFragmentManager().findFragmentByTag("message");
        ShellScreens.waitFor(() -> list.listAdapter != null && list.getCount() > 0);
        assertEquals("滨江壹号院", list.getItem(0).projectName); // the catalogue's first project
    }

    @Test
    public void reportFormOpensForTheCustomer() {
        ACT_ReportCustomerNew.toHere(caller, "吴先生", "13800000001", 1, 1, 0, 0);
        assertEquals("报备客户", XfStandIn.title(XfStandIn.openNext(caller, ACT_ReportCustomerNew.class)));
    }

    /** The form's import from the private customers (从私客列表导入): the customer picked in the list comes back with the project chosen on the form. */
    @Test
    public void aPrivateCustomerPickedForTheReportKeepsTheChosenProject() {
        SelectProjectEntity project = new SelectProjectEntity();
        project.projectId = 12;
        project.projectName = "滨江壹号";
        ACT_ReportCustomerNew.toHere(caller, project, false);
        ACT_ReportCustomerNew form = XfStandIn.openNext(caller, ACT_ReportCustomerNew.class);
        XfStandIn.click(form.findViewById(R.id.tv_import_phone_num));
        DialogFragment imports = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("importPhoneDialog");
        imports.getDialog().findViewById(R.id.tv_delete_customer).performClick();
        NewHouseAPIImpl.gotoAddNewHouseReport(caller, "吴先生", "13800000001", 1, false, 5L); // the list's pick (its mode 1)
        Intent back = shadowOf(caller).getNextStartedActivity();
        assertEquals("吴先生", back.getStringExtra(ACT_ReportCustomerNew.EXTRA_CUST_NAME));
        assertEquals("滨江壹号", ((SelectProjectEntity) back.getSerializableExtra(ACT_ReportCustomerNew.EXTRA_SELECT_PROJECT)).projectName);
    }

    @Test
    public void recommendedProjectsForTheCustomer() {
        Act_CustomerToBeReportRecommendProperty.toHere(caller, 1, "13800000001", 80, 1, 0);
        assertEquals("推荐楼盘", XfStandIn.title(XfStandIn.openNext(caller, Act_CustomerToBeReportRecommendProperty.class)));
    }

    @Test
    public void reportResultLetsTheAgentPickTheBroker() {
        CustomerInfoEntity reported = customer();
        reported.brokerDtoList = new ArrayList<>();
        for (String name : new String[] {"陈经服", "林经服"}) {
            BrokerEntity broker = new BrokerEntity();
            broker.brokerId = reported.brokerDtoList.size() + 1;
            broker.name = name;
            reported.brokerDtoList.add(broker);
        }
        Act_ReportResult.toHere(caller, customer(), reported, "2026-12-15"); // after the report was sent
        Act_ReportResult activity = XfStandIn.openNext(caller, Act_ReportResult.class);
        XfStandIn.click(activity.findViewById(R.id.btn_select_broker)); // the broker row (bound as btn_select_broker)
        BrokerSelectDialogFragment dialog = (BrokerSelectDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("broker_select_fragment");
        RecyclerView brokers = (RecyclerView) dialog.getDialog().findViewById(R.id.rv_brokers);
        brokers.measure(0, 0);
        brokers.layout(0, 0, 1080, 1920);
        brokers.getChildAt(1).findViewById(R.id.tv_agent_info).performClick();
        assertEquals("林经服", ((TextView) activity.findViewById(R.id.btn_select_broker)).getText().toString());
    }

    @Test
    public void guideApplicationOpensForTheGuide() {
        GuideApplicationFormActivity.toHere(caller, 77L);
        assertFalse(XfStandIn.openNext(caller, GuideApplicationFormActivity.class).isFinishing());
    }

    /** A form whose guide does not load (带看单不存在) stays open when its upload and number buttons are tapped. */
    @Test
    public void guideApplicationWithoutItsFormIgnoresTheButtons() throws InterruptedException {
        GuideApplicationFormActivity.toHere(caller, 77L);
        GuideApplicationFormActivity form = XfStandIn.openNext(caller, GuideApplicationFormActivity.class);
        XfStandIn.awaitCalls();
        XfStandIn.click(form.findViewById(R.id.btn_upload_file));
        XfStandIn.click(form.findViewById(R.id.btn_complete_num));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    /**
     * The second-hand trip's 报备 of a new house (EsfTakeATripActivity): the guide is applied for and its form shows it; the
     * proof uploaded from the form (a time and a picture) is kept on the guide, which the form shows when opened again.
     */
    @Test
    public void aTripsNewHouseIsAppliedForAsAGuide() throws Exception {
        GuideEndpoints.clear();
        NewHouseAPIImpl.gotoNewHousePublishGuide(caller, 0, "138****0001", "吴先生", 12, "滨江壹号", 1, 0, 5);
        XfStandIn.await(() -> shadowOf(caller).peekNextStartedActivity() != null);
        Intent formIntent = shadowOf(caller).peekNextStartedActivity();
        GuideApplicationFormActivity form = XfStandIn.openNext(caller, GuideApplicationFormActivity.class);
        XfStandIn.await(() -> text(form, R.id.tv_floor_name).length() > 0);
        assertEquals("滨江壹号", text(form, R.id.tv_floor_name));

        XfStandIn.click(form.findViewById(R.id.btn_upload_file));
        org.robolectric.android.controller.ActivityController<UploadGuideIdentificationActivity> upload =
                Robolectric.buildActivity(UploadGuideIdentificationActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        XfStandIn.click(upload.get().findViewById(R.id.ll_select_guide_time));
        DialogFragment time = (DialogFragment) upload.get().getSupportFragmentManager().findFragmentByTag("choose_date_alert");
        XfStandIn.click(time.getDialog().findViewById(R.id.tv_ok)); // this hour of today
        java.io.File picture = new java.io.File(upload.get().getCacheDir(), "proof.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager.getInstance(upload.get()).getCurrentIpInfo().imageUpload = server.baseUrl() + "/put_file.php";
        com.prinonia.agent.xf.entity.pojo.ImageItem item = new com.prinonia.agent.xf.entity.pojo.ImageItem();
        item.sourcePath = picture.getPath();
        upload.newIntent(new Intent().putExtra("image_list", new ArrayList<>(java.util.Collections.singletonList(item)))); // the album's pick
        RecyclerView pictures = (RecyclerView) upload.get().findViewById(R.id.rv_images);
        XfStandIn.await(() -> pictures.getAdapter().getItemCount() == 2); // the picture and the add cell
        XfStandIn.click(upload.get().findViewById(R.id.btnSave));
        XfStandIn.await(upload.get()::isFinishing);

        GuideApplicationFormActivity again = Robolectric.buildActivity(GuideApplicationFormActivity.class, formIntent).setup().get();
        XfStandIn.await(() -> "修改凭证".contentEquals(((TextView) again.findViewById(R.id.btn_upload_file)).getText()));
        XfStandIn.drainLoads();
    }

    /** 选择带看时间 opened at 9 o'clock of a day ahead gives back that day and 9 o'clock when confirmed. */
    @Test
    public void guideTimePickerGivesBackTheDateAndHourItShows() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        String nine = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-05-06 09:00:00";
        String[] picked = new String[1];
        new WheelSelectDateDialog.Builder(host).setType(WheelSelectDateDialog.TYPE_GUIDE_TIME).setTitle("选择带看时间").setCurrentDate(nine)
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String finalDate) {
                        picked[0] = finalDate;
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                    }
                }).create().show(host.getSupportFragmentManager(), "choose_date_alert");
        host.getSupportFragmentManager().executePendingTransactions();
        DialogFragment time = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("choose_date_alert");
        XfStandIn.click(time.getDialog().findViewById(R.id.tv_ok));
        assertEquals(nine, picked[0]);
    }

    /** 补全号码 with a complete number before a nine-digit one: the two digits typed complete the nine-digit number. */
    @Test
    public void hintNumbersAreCompletedOnTheirOwnEntries() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        ArrayList<HintRecordCustomerEntity> entries = new ArrayList<>();
        for (String mobile : new String[]{"13800000001", "138123456"}) {
            HintRecordCustomerEntity e = new HintRecordCustomerEntity();
            e.projectName = "滨江壹号";
            e.customerMobile = mobile;
            entries.add(e);
        }
        HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(host).setData(entries).setClickListener(v -> { });
        builder.create().show(host.getSupportFragmentManager(), "hint");
        host.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("hint")).getDialog();
        android.view.View row = ((android.view.ViewGroup) dialog.findViewById(R.id.ll_hint_record)).getChildAt(0);
        ((TextView) row.findViewById(R.id.edt_num)).setText("7");
        ((TextView) row.findViewById(R.id.edt_num_1)).setText("8");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, builder.getData().size());
        assertEquals("13812345678", builder.getData().get(0).customerMobile);
    }

    /** The one-button tip the report screens show closes when its builder is told to close it. */
    @Test
    public void aTipClosesFromItsBuilder() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        ShowTipDialogFragment.Builder builder = new ShowTipDialogFragment.Builder(host);
        builder.setContent("该楼盘暂不支持报备");
        builder.create().show(host.getSupportFragmentManager(), "tip");
        host.getSupportFragmentManager().executePendingTransactions();
        builder.closeDialog();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("tip"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void customerListOpens() {
        NewHouseCustomerActivity.toHere(caller);
        assertEquals("新房客户", XfStandIn.title(XfStandIn.openNext(caller, NewHouseCustomerActivity.class)));
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp") // the start's tall screen, where the form leaves its pictures room
    public void guideProofUploadOpensForTheRequest() {
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.projectId = 12;
        request.projectName = "滨江壹号";
        request.custName = "吴先生";
        request.custMobile = "13800000001";
        request.certUrlList = new ArrayList<>(java.util.Collections.singletonList("proof.jpg"));
        UploadGuideIdentificationActivity.toHere(caller, request);
        UploadGuideIdentificationActivity upload = XfStandIn.openNext(caller, UploadGuideIdentificationActivity.class);
        assertEquals("上传凭证确认带看", XfStandIn.title(upload));
        // the proof shows its delete mark, the add slot after it none
        RecyclerView pictures = upload.findViewById(R.id.rv_images);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // laid out
        assertTrue(pictures.getChildAt(0).findViewById(R.id.iv_clear).isShown());
        assertFalse(pictures.getChildAt(1).findViewById(R.id.iv_clear).isShown());
    }
}
