package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.quavanor.app.activity.house.PropertyActivity;
import com.quavanor.app.fragment.CustomerBaobeiFragment;
import com.quavanor.app.fragment.CustomerReportFragment;
import com.quavanor.app.gallery.PhotoItem;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;
import standin.shell.WebEndpoints;
import uk.co.senab.photoview.PhotoViewAttacher;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.open;
import static com.quavanor.app.ShellScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More screens of the app shell's top package: filters, rules, pictures and the report pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShellMoreScreensTest {

    private static HouseVo house() {
        HouseVo house = new HouseVo();
        house.setProjectId(7);
        house.setNoticeId(3);
        house.setProjectName("湖畔雅苑");
        return house;
    }

    @Test
    public void areaFilterShowsItsTitleWithoutARightAction() {
        AreaFilterActivity filter = open(AreaFilterActivity.class, from -> AreaFilterActivity.start(from, 0));
        assertEquals("筛选", text(filter, R.id.tvTitle));
        assertEquals(View.GONE, filter.findViewById(R.id.right).getVisibility());
    }

    @Test
    public void creditRulesShowTheirTitleOnly() {
        // its caller, the older CreditActivity, stays out of the build: opened as that caller opened it
        CreditRuleActivity rules = Robolectric.buildActivity(CreditRuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditRuleActivity.class)).setup().get();
        assertEquals("等级规则", text(rules, R.id.tvTitle));
        assertEquals(View.GONE, rules.findViewById(R.id.right).getVisibility());
    }

    @Test
    public void noticeImageClosesOnATap() {
        NoticeImageActivity image = open(NoticeImageActivity.class, from -> NoticeImageActivity.start(from, "http://127.0.0.1/notice.jpg"));
        ImageView photo = image.findViewById(R.id.activity_image_photo);
        ((PhotoViewAttacher) shadowOf(photo).getOnTouchListener()).getOnViewTapListener().onViewTap(photo, 1, 1);
        assertTrue(image.isFinishing());
    }

    @Test
    public void postImageHandsBackThePictureAndItsPlace() {
        PhotoItem picture = new PhotoItem();
        picture.path = "/sdcard/DCIM/a.jpg";
        PostImgViewActivity view = open(PostImgViewActivity.class, from -> PostImgViewActivity.startForResult(from, picture, 2, 5));
        view.findViewById(R.id.left).performClick();
        assertTrue(view.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertEquals("/sdcard/DCIM/a.jpg", shadowOf(view).getResultIntent().getStringExtra("path"));
        assertEquals(2, shadowOf(view).getResultIntent().getIntExtra("position", -1));
    }

    /** From a house's 报备 button: the agent's customers from the server, those already reported to the house first. */
    @Test
    public void customerPickerListsTheAgentsCustomers() throws Exception {
        StandInServer server = new StandInServer(0).start(new WebEndpoints(), new AppEndpoints());
        try {
            ShellScreens.signIn(server);
            server.state.addAgent(1002);
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000005", "{\"custName\":\"王五\"}");
            ShellScreens.post(server, "/agents/1001/custs/13800000005/record", "{\"recordProjectList\":[{\"projectId\":7}]}");
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000006", "{\"custName\":\"赵六\"}");
            ShellScreens.send(server, "PUT", "/agents/1002/custs/13800000007", "{\"custName\":\"钱七\"}");
            CustomerBaobeiActivity picker = open(CustomerBaobeiActivity.class,
                    from -> CustomerBaobeiActivity.start(from, house(), PropertyActivity.REQUEST_CUSTOMER));
            CustomerBaobeiFragment customers = (CustomerBaobeiFragment) picker.getSupportFragmentManager().findFragmentById(R.id.baibei_fragment);
            ShellScreens.waitFor(() -> !text(picker, R.id.floor_name).isEmpty());
            ShellScreens.settle();
            assertEquals(2, customers.getDataCount());
            assertTrue(com.prinonia.mobile.esfagent.EsfScreens.shows(picker, "王五")); // the rows show under the list's header
            assertEquals("湖畔雅苑", text(picker, R.id.floor_name));
            assertEquals("报备客户", text(picker, R.id.tvTitle));
        } finally {
            server.stop();
        }
    }

    /** With 20 customers the picker asks page after page until one comes back empty, and shows them all. */
    @Test
    public void customerPickerShowsEveryPage() throws Exception {
        StandInServer server = new StandInServer(0).start(new WebEndpoints(), new AppEndpoints());
        try {
            ShellScreens.signIn(server);
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000005", "{\"custName\":\"王五\"}");
            ShellScreens.post(server, "/agents/1001/custs/13800000005/record", "{\"recordProjectList\":[{\"projectId\":7}]}");
            for (int i = 10; i < 29; i++) {
                ShellScreens.send(server, "PUT", "/agents/1001/custs/139000000" + i, "{\"custName\":\"客户" + i + "\"}");
            }
            CustomerBaobeiActivity picker = open(CustomerBaobeiActivity.class,
                    from -> CustomerBaobeiActivity.start(from, house(), PropertyActivity.REQUEST_CUSTOMER));
            CustomerBaobeiFragment customers = (CustomerBaobeiFragment) picker.getSupportFragmentManager().findFragmentById(R.id.baibei_fragment);
            ShellScreens.waitFor(() -> customers.getDataCount() == 20);
            ShellScreens.settle();
            assertEquals(20, customers.getDataCount());
            assertEquals("王五", customers.getDataItem(0).custName);
            assertEquals("客户28", customers.getDataItem(19).custName);
        } finally {
            server.stop();
        }
    }

    /** The newer report page (no caller in the build; opened by its start): the agent's customers from the server, filtered by the search key. */
    @Test
    public void reportPageListsTheAgentsCustomers() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        try {
            server.state.addAgent(1001).token = "token-1001";
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000005", "{\"custName\":\"王五\"}");
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000006", "{\"custName\":\"赵六\"}");
            ShellScreens.signIn(server);
            CustomerReportActivity report = open(CustomerReportActivity.class, from -> CustomerReportActivity.start(from, house(), 9));
            CustomerReportFragment customers = (CustomerReportFragment) report.getSupportFragmentManager().findFragmentById(R.id.baibei_fragment);
            ShellScreens.waitFor(() -> ShellScreens.shown(customers) >= 2);
            ShellScreens.settle();
            assertEquals(2, ShellScreens.shown(customers));
            assertTrue(com.prinonia.mobile.esfagent.EsfScreens.shows(report, "王五"));
            assertEquals("湖畔雅苑", text(report, R.id.floor_name));
            assertEquals("报备客户", text(report, R.id.tvTitle));
        } finally {
            server.stop();
        }
    }
}
