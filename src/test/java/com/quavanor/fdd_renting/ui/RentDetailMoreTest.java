package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.nh.ddxf.center.Amenity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import static com.quavanor.app.ShellScreens.waitFor;

/** The lists a rent house's detail opens: its rent plans (RentStrategyListActivity) and its amenities (RentHouseEquipmentActivity). */
@RunWith(RobolectricTestRunner.class)
public class RentDetailMoreTest {

    @Test
    public void moreRentPlansListsTheHousesPayMethods() throws Exception {
        new RentStandIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentHouseDetailActivity.class)
                .putExtra(RentHouseDetailActivity.Companion.getHOUSEID_PARAM(), RentStandIn.houses().get(0).getLongValue("itemId"));
        RentHouseDetailActivity detail = Robolectric.buildActivity(RentHouseDetailActivity.class, intent).setup().get();
        View actions = detail.findViewById(R.id.ll_operate);
        waitFor(() -> actions.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_rent).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RentStrategyListActivity.class.getName(), next.getComponent().getClassName());

        RentStrategyListActivity plans = Robolectric.buildActivity(RentStrategyListActivity.class, next).setup().get();
        RecyclerView list = plans.findViewById(R.id.rvList);
        assertEquals(3, list.getAdapter().getItemCount()); // 押一付一, 押一付三, 押二付一
        assertTrue(!plans.isFinishing());
    }

    @Test
    public void equipmentShowsEveryAmenityAndCloses() {
        ArrayList<Amenity> amenities = new ArrayList<>();
        for (String name : new String[] {"空调", "洗衣机", "冰箱", "宽带", "热水器", "衣柜", "床", "沙发", "电视"}) {
            Amenity a = new Amenity();
            a.setName(name);
            amenities.add(a);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentHouseEquipmentActivity.class)
                .putExtra(RentHouseEquipmentActivity.Companion.getEXTRA_LIST(), amenities);
        RentHouseEquipmentActivity activity = Robolectric.buildActivity(RentHouseEquipmentActivity.class, intent).setup().get();
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPlansTheListCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentStrategyListActivity.class)
                .putExtra(RentStrategyListActivity.Companion.getEXTRA_LIST(), new ArrayList<>());
        assertTrue(Robolectric.buildActivity(RentStrategyListActivity.class, intent).setup().get().isFinishing());
    }
}
