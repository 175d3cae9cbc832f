package com.prinonia.agent.xf.shop.activity;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.StandInServer;
import standin.xf.XfShopEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The district ranking of the shop: the districts the stand-in counted visits in, or the empty hint. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DistrictSortActivityTest {
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInServer(0).start(new XfShopEndpoints());
        FddIpVo ip = new FddIpVo();
        ip.ipType = 2;
        ip.jsonIp = "127.0.0.1";
        ip.jsonPort = standIn.getPort();
        FddGlobalConfigManager.getInstance(RuntimeEnvironment.getApplication()).setCurrentIpInfo(ip);
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setCityId(121);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void visit(long districtId, String name) throws Exception {
        JSONObject v = new JSONObject();
        v.put("cityId", 121);
        v.put("districtId", districtId);
        v.put("districtName", name);
        v.put("cellId", 1);
        v.put("agentId", 7);
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.baseUrl() + "/stand-in/xf/visits").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(v.toJSONString().getBytes("UTF-8"));
        }
        c.getInputStream().close();
    }

    /** Runs the main looper until view has the visibility (at most about 5 s); the view. */
    private static View await(View view, int visibility) throws InterruptedException {
        waitFor(() -> view.getVisibility() == visibility);
        return view;
    }

    @Test
    public void visitedDistrictsAreListed() throws Exception {
        visit(3, "浦东");
        visit(3, "浦东");
        visit(5, "静安");
        DistrictSortActivity activity = Robolectric.buildActivity(DistrictSortActivity.class).setup().get();
        assertEquals(View.GONE, await(activity.findViewById(R.id.empty_view), View.GONE).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void noVisitsShowsTheEmptyHint() throws Exception {
        DistrictSortActivity activity = Robolectric.buildActivity(DistrictSortActivity.class).setup().get();
        assertEquals(View.GONE, await(activity.findViewById(R.id.refresh_layout), View.GONE).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }
}
