package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.weight.CallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import static com.quavanor.app.ShellScreens.waitFor;

/** An owner's house (HmHouseDetailActivity, network house) opens from its id and shows what the server stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class HmHouseDetailActivityTest {

    @Test
    public void showsTheNetworkHouse() throws Exception {
        new HouseToolsStandIn();
        com.alibaba.fastjson.JSONObject owned = HouseToolsStandIn.ownerHouses().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HmHouseDetailActivity.class)
                .putExtra("houseDetailType", 0).putExtra("houseId", owned.getLongValue("houseId"));
        HmHouseDetailActivity activity = Robolectric.buildActivity(HmHouseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_house_title);
        waitFor(() -> title.getText().length() != 0, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        assertEquals(owned.getString("subheading"), title.getText().toString());

        // contacting the owner asks in the module's call dialog; confirming dials the owner's phone
        activity.findViewById(R.id.tv_hosue_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CallDialog dialog = (CallDialog) activity.getSupportFragmentManager().findFragmentByTag("call");
        assertEquals("拨打 " + owned.getString("ownerName") + " " + owned.getString("ownerPhone"), ((TextView) dialog.getDialog().findViewById(R.id.tv_agent_service_name)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + owned.getString("ownerPhone"), dial.getDataString());
    }
}
