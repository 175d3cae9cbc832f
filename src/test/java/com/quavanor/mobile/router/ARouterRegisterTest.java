package com.quavanor.mobile.router;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** ARouter started by the app's Application with the route tables: paths open their pages, services resolve. */
@RunWith(RobolectricTestRunner.class)
public class ARouterRegisterTest {

    @Test
    public void esfPathStartsItsActivityWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/esf/page/esf_house_take_look_list").withLong("houseId", 42L).navigation(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.prinonia.mobile.esfagent.activity.EsfHouseTakeLookRecordActivity", next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("houseId", 0));
    }

    @Test
    public void serializationServiceIsTheEsfJsonService() {
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertEquals("{\"a\":1}", json.object2Json(Collections.singletonMap("a", 1)));
    }

    @Test
    public void unknownPathStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(ARouter.getInstance().build("/esf/page/no_such_page").navigation(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
