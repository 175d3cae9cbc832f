package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import static com.quavanor.app.P2Screens.waitFor;

/** An owner's house (HmHouseDetailActivity, network house) opens from its id and shows what the server stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class HmHouseDetailActivityTest {

    @Test
    public void showsTheNetworkHouse() throws Exception {
        new HouseToolsStandIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HmHouseDetailActivity.class)
                .putExtra("houseDetailType", 0).putExtra("houseId", 9001L);
        HmHouseDetailActivity activity = Robolectric.buildActivity(HmHouseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_house_title);
        waitFor(() -> title.getText().length() != 0, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        assertEquals(HouseToolsStandIn.endpoints.networkHouses.get(9001L).getString("subheading"), title.getText().toString());
    }
}
