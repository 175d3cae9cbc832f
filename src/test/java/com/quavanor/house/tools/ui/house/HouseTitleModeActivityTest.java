package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.event.TempChioseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import static com.quavanor.app.ShellScreens.waitFor;

/** The title templates (HouseTitleModeActivity) come from the server stand-in with the house's facts filled in; picking one hands it back. */
@RunWith(RobolectricTestRunner.class)
public class HouseTitleModeActivityTest {
    private TempChioseEvent picked;

    @Subscribe
    public void onPicked(TempChioseEvent event) {
        picked = event;
    }

    @Test
    public void fillsTheTemplatesAndHandsBackThePickedTitle() throws Exception {
        new HouseToolsStandIn();
        HouseInfo house = new HouseInfo();
        house.setCellName("花园1期");
        house.setHouseRooms(3);
        house.setHouseHalls(2);
        house.setHouseToilets(1);
        house.setTotalPrice("300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTitleModeActivity.class)
                .putExtra("houseInfo", house).putExtra("type", 1);
        HouseTitleModeActivity activity = Robolectric.buildActivity(HouseTitleModeActivity.class, intent).setup().get();
        waitFor(() -> !activity.mList.isEmpty(), () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))); // the list loads 300 ms after opening
        assertEquals("花园1期3室2厅1卫 总价300万", activity.mList.get(0).getTemplateContent().get(0).getTitle());

        EventBus.getDefault().register(this);
        View title = new View(activity);
        title.setId(R.id.tv_house_title);
        activity.onClickItemChild(title, 0);
        EventBus.getDefault().unregister(this);
        assertEquals("花园1期3室2厅1卫 总价300万", picked.data);
        assertEquals(1, picked.type);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDescriptionsDetailHandsBackItsWholeText() throws Exception {
        new HouseToolsStandIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTitleModeActivity.class).putExtra("type", 2);
        HouseTitleModeActivity list = Robolectric.buildActivity(HouseTitleModeActivity.class, intent).setup().get();
        waitFor(() -> !list.mList.isEmpty(), () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        View detail = new View(list);
        detail.setId(R.id.tv_mode_detail);
        list.onClickItemChild(detail, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HouseModeDetailActivity.class.getName(), next.getComponent().getClassName());

        HouseModeDetailActivity mode = Robolectric.buildActivity(HouseModeDetailActivity.class, next).setup().get();
        EventBus.getDefault().register(this);
        mode.onTempChiose(); // what its button is bound to (ButterKnife's click debounce outlives a test's looper)
        EventBus.getDefault().unregister(this);
        assertEquals(2, picked.type);
        assertEquals(list.mList.get(0).getTemplateContent().get(0).getContent(), picked.data);
        assertTrue(mode.isFinishing());
    }
}
