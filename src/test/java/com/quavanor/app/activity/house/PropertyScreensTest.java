package com.quavanor.app.activity.house;

import android.content.Intent;
import android.view.View;

import com.quavanor.app.CustomerBaobeiActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static com.quavanor.app.ShellScreens.open;
import static com.quavanor.app.ShellScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older house page (楼盘详情) and the hot / new house lists of the house package. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PropertyScreensTest {

    @Test
    public void hotAndNewHouseListsShowTheirTitles() {
        Act_hotPropertyList hot = open(Act_hotPropertyList.class, Act_hotPropertyList::start);
        assertEquals("热销楼盘", text(hot, R.id.tvTitle));
        assertEquals(View.GONE, hot.findViewById(R.id.right).getVisibility());
        Act_newPropertyList fresh = open(Act_newPropertyList.class, Act_newPropertyList::start);
        assertEquals("新上楼盘", text(fresh, R.id.tvTitle));
    }

    /** The house from the server, with the customers reported to it; its 报备 button opens the customer picker for that house. */
    @Test
    public void houseFromTheServerIsReportedThroughTheCustomerPicker() throws Exception {
        StandInServer server = ShellScreens.houseServer(new standin.shell.AppEndpoints());
        try {
            ShellScreens.signIn(server);
            // a customer the agent reported to the house: the page counts it and its agent
            ShellScreens.send(server, "PUT", "/agents/1001/custs/13800000005", "{\"custName\":\"王五\"}");
            com.alibaba.fastjson.JSONObject project = ShellScreens.projects(server).get(0); // a house of the catalogue
            int id = project.getIntValue("projectId");
            String name = project.getString("projectName");
            ShellScreens.post(server, "/agents/1001/custs/13800000005/record", "{\"recordProjectList\":[{\"projectId\":" + id + "}]}");
            UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setStoreId(2101); // the store the login keeps
            PropertyActivity house = open(PropertyActivity.class, from -> PropertyActivity.start(from, id, 3, null));
            ShellScreens.waitFor(() -> house.getHouseDetailResponse() != null);
            assertEquals(name, house.getHouseDetailResponse().getHouseName());
            assertEquals(name, text(house, R.id.tvTitle));
            assertEquals("1", text(house, R.id.tv_potential));
            assertEquals("1", text(house, R.id.tv_cooper));

            house.findViewById(R.id.tv_baobei).performClick();
            Intent picker = shadowOf(house).getNextStartedActivity();
            assertEquals(CustomerBaobeiActivity.class.getName(), picker.getComponent().getClassName());
            HouseVo reported = (HouseVo) picker.getSerializableExtra(CustomerBaobeiActivity.EXTRA_POTENTIAL);
            assertEquals(id, reported.getProjectId());
            assertEquals(name, reported.getProjectName());
        } finally {
            server.stop();
        }
    }
}
