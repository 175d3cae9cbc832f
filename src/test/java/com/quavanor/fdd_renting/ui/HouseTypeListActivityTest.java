package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static com.quavanor.app.ShellScreens.waitFor;

/** A supplier's house list (HouseTypeListActivity) shows its houses from the server stand-in; a row opens the house's detail. */
@RunWith(RobolectricTestRunner.class)
public class HouseTypeListActivityTest {

    @Test
    public void listsTheSuppliersHousesAndOpensOne() throws Exception {
        new RentStandIn();
        long supplier = RentStandIn.houses().get(0).getLongValue("supplierId");
        java.util.List<com.alibaba.fastjson.JSONObject> its = new java.util.ArrayList<>();
        RentStandIn.houses().stream().filter(h -> h.getLongValue("supplierId") == supplier).forEach(its::add);
        HouseTypeListActivity activity = Robolectric.buildActivity(HouseTypeListActivity.class, open(supplier)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() >= its.size());
        assertTrue(list.getAdapter().getItemCount() >= its.size()); // the supplier's houses

        activity.onClickRecyclerItem(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(its.get(1).getLongValue("itemId"), next.getLongExtra(RentHouseDetailActivity.Companion.getHOUSEID_PARAM(), 0)); // its second house
    }

    @Test
    public void withoutASupplierTheScreenCloses() throws Exception {
        new RentStandIn();
        HouseTypeListActivity activity = Robolectric.buildActivity(HouseTypeListActivity.class, open(0L)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
    }

    private static Intent open(long supplierId) {
        return new Intent(RuntimeEnvironment.getApplication(), HouseTypeListActivity.class)
                .putExtra(HouseTypeListActivity.Companion.getEXTRA_ID(), supplierId)
                .putExtra(HouseTypeListActivity.Companion.getEXTRA_NAME(), "锦绣华庭");
    }
}
