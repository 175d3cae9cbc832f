package com.prinonia.mobile.esfagent.net.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting a picture of a house (the large image page's report): ids of 0 are left out of the request. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitApiManagerTest {

    @Test
    public void aPictureReportSendsOnlyThePictureId() throws Exception {
        new EsfStandIn();
        int before = EsfStandIn.endpoints.reports().size();
        final Boolean[] ok = new Boolean[1];
        RetrofitApiManager.reportContent(0L, 0L, 77L, 0L, 3, 2, "图片与房源不符", new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(Boolean data, int code, String msg) {
                ok[0] = data;
            }

            @Override
            protected void onFailed(int code, String msg) {
                ok[0] = false;
            }
        });
        EsfStandIn.await(() -> ok[0] != null);

        assertTrue(ok[0]);
        JSONObject report = EsfStandIn.endpoints.reports().get(before);
        assertEquals(77L, report.getLongValue("apImageId"));
        assertEquals(3, report.getIntValue("type"));
        assertEquals("图片与房源不符", report.getString("remark"));
        assertFalse(report.containsKey("cpEstateId"));
        assertFalse(report.containsKey("apEstateId"));
        assertFalse(report.containsKey("apCommentId"));
    }
}
