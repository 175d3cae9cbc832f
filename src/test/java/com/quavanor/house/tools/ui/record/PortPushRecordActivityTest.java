package com.quavanor.house.tools.ui.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.quavanor.app.ShellScreens.waitFor;

/** The push records (PortPushRecordActivity and its list fragment) show the agent's pushes that the server stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class PortPushRecordActivityTest {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawables draw at their bounds
    public void listsTheAgentsPushes() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        HouseToolsStandIn.endpoints.agents.get(tools.agentId).records.clear(); // the stand-in is shared by the tests
        for (long id : new long[] {9001, 9002}) {
            String now = String.valueOf(System.currentTimeMillis());
            HouseToolsStandIn.endpoints.agents.get(tools.agentId).records.add(new JSONObject().fluentPut("houseId", id)
                    .fluentPut("subheading", "花园" + id).fluentPut("createTime", now).fluentPut("updateTime", now)
                    .fluentPut("deliverStatus", 1).fluentPut("deliverTotal", 1).fluentPut("successNum", 1).fluentPut("failureNum", 0));
        }
        PortPushRecordActivity activity = Robolectric.buildActivity(PortPushRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // the first row's divider is drawn in the room kept below the row
        waitFor(() -> list.getChildCount() >= 2);
        java.util.List<Integer> tops = new java.util.ArrayList<>();
        list.getItemDecorationAt(0).onDraw(new android.graphics.Canvas() {
            @Override
            public void drawBitmap(android.graphics.Bitmap bitmap, android.graphics.Rect src, android.graphics.Rect dst, android.graphics.Paint paint) {
                tops.add(dst.top);
            }
        }, list, null);
        assertEquals(list.getChildAt(0).getBottom(), (int) tops.get(0));
    }
}
