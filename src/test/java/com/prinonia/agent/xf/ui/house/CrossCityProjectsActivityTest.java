package com.prinonia.agent.xf.ui.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The nearby projects page: titled with the other city it was opened for, else "周边楼盘". */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CrossCityProjectsActivityTest {

    private CrossCityProjectsActivity open(int cityId, String cityName) {
        Intent intent = new Intent().putExtra("crossCityId", cityId).putExtra("cityName", cityName);
        return Robolectric.buildActivity(CrossCityProjectsActivity.class, intent).setup().get();
    }

    private static String title(CrossCityProjectsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void titledWithTheCity() {
        CrossCityProjectsActivity activity = open(122, "苏州");
        assertEquals("苏州", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rooftop_view).getVisibility());
        assertEquals("app://agent.a.xf/crossProjects?cityId=122", activity.getCurrentPageURL());
    }

    @Test
    public void withoutACityTheGeneralTitle() {
        assertEquals("周边楼盘", title(open(0, "苏州")));
        assertEquals("周边楼盘", title(open(122, "")));
    }
}
