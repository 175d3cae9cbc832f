package com.prinonia.agent.xf.ui.bestvillage;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The agent's main estates: the list and adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BestVillageScreensTest {

    private Activity caller;

    @Before
    public void setUp() {
        caller = XfStandIn.loggedInCaller(94L);
    }

    @Test
    public void mainEstatesOpen() {
        BestVillageActivity.toHere(caller, new ArrayList<VillageInfoEntity>()); // the profile's estates row
        assertEquals("主营小区", XfStandIn.title(XfStandIn.openNext(caller, BestVillageActivity.class)));
    }

    @Test
    public void addingANewHouseEstateCarriesTheNewHouseEstates() {
        VillageInfoEntity chosen = new VillageInfoEntity();
        chosen.villageId = 7;
        chosen.villageName = "绿城";
        ArrayList<VillageInfoEntity> newHouse = new ArrayList<>();
        newHouse.add(chosen);
        BestVillageActivity.toHere(caller, new ArrayList<VillageInfoEntity>(), newHouse, 1, 0);
        BestVillageActivity estates = XfStandIn.openNext(caller, BestVillageActivity.class);
        XfStandIn.click(estates.findViewById(com.prinonia.agent.xf.R.id.btn_add_village_xf));
        android.content.Intent add = shadowOf(estates).getNextStartedActivity();
        assertEquals(AddBestVillageActivity.class.getName(), add.getComponent().getClassName());
        ArrayList<?> passed = (ArrayList<?>) add.getSerializableExtra(AddBestVillageActivity.EXTRA_VILLAGE_INFO_ENTITY_LIST);
        assertEquals(1, passed.size());
        assertEquals("绿城", ((VillageInfoEntity) passed.get(0)).villageName);
    }

    @Test
    public void addingAnEstateOpens() {
        AddBestVillageActivity.toHere(caller, new ArrayList<VillageInfoEntity>(), 0, 3);
        assertFalse(XfStandIn.openNext(caller, AddBestVillageActivity.class).isFinishing());
    }
}
