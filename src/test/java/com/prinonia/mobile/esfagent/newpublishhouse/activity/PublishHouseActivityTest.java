package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.activity.EsfPublishHouseSuccessV2;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing a house without pictures creates it on the server and moves on to the success page; a refused form stays. */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseActivityTest {

    @Test
    public void publishingCreatesTheHouseAndOpensTheSuccessPage() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        EsfAddHouseVo form = new EsfAddHouseVo();
        form.setCellName("紫金花园");
        form.setBuildingNo("3栋");
        form.setRoomNo("502");
        form.setShi(3);
        form.setArea(120.0);
        form.setPrice(560.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishHouseActivity.class)
                .putExtra(PublishHouseActivity.EXTRA_ADD_HOUSE_VO, form);
        final PublishHouseActivity page = Robolectric.buildActivity(PublishHouseActivity.class, intent).setup().get();

        page.publishHouse();
        EsfStandIn.await(page::isFinishing);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EsfPublishHouseSuccessV2.class.getName(), next.getComponent().getClassName());
        EsfAddHouseVo published = (EsfAddHouseVo) next.getSerializableExtra("houseVo");
        assertTrue(published.getHouseId() > 0);
        assertEquals("紫金花园", published.getCellName());
    }

    @Test
    public void aFormWithoutItsCellIsRefusedAndStaysOpen() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        EsfAddHouseVo form = new EsfAddHouseVo();
        form.setPrice(300.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishHouseActivity.class)
                .putExtra(PublishHouseActivity.EXTRA_ADD_HOUSE_VO, form);
        final PublishHouseActivity page = Robolectric.buildActivity(PublishHouseActivity.class, intent).setup().get();

        page.publishHouse();
        EsfStandIn.await(() -> "cellName and price are required".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("cellName and price are required", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
