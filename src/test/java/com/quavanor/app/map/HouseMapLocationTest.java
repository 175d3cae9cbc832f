package com.quavanor.app.map;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The house's map (from the house page's address): centred on the house, back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseMapLocationTest {

    @Test
    public void centresOnTheHouse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseMapLocation.class)
                .putExtra("projectId", 7).putExtra("projectlat", "30.27").putExtra("projectlng", "120.15")
                .putExtra("projectname", "阳光花园").putExtra("projectaddress", "滨江路 1 号");
        HouseMapLocation map = Robolectric.buildActivity(HouseMapLocation.class, intent).setup().get();
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.27, baidu.getMapStatus().target.latitude, 0.001);
        assertEquals(17f, baidu.getMapStatus().zoom, 0.001);
        map.findViewById(R.id.btn_back).performClick();
        assertTrue(map.isFinishing());
    }
}
