package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavanor.house.tools.HouseToolsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a personal house (HmHouseAddOrEditactivity): an empty form is not sent. */
@RunWith(RobolectricTestRunner.class)
public class HmHouseAddOrEditactivityTest {

    @Test
    public void anEmptyFormAsksForTheEstateFirst() throws Exception {
        new HouseToolsStandIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HmHouseAddOrEditactivity.toHere(from);
        HmHouseAddOrEditactivity form = Robolectric.buildActivity(HmHouseAddOrEditactivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        form.onSubmit(); // what its submit button is bound to
        assertEquals("小区不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloorPlansOpenBeforeAnyFieldIsFilled() throws Exception {
        new HouseToolsStandIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HmHouseAddOrEditactivity.toHere(from);
        HmHouseAddOrEditactivity form = Robolectric.buildActivity(HmHouseAddOrEditactivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        form.chioseHouseDoorMode(); // what its floor-plan entry is bound to
        assertEquals(HouseGalleryActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
