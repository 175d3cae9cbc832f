package com.quavanor.app.fddmvp.activity.poster;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The poster's background swatches: one selected at a time, picking another reports it, the current one is ignored. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectBackgroundAdapterTest {
    private RecyclerView list;
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectBackgroundAdapter adapter = new SelectBackgroundAdapter(activity, 0);
        adapter.setData(new int[]{Color.RED, Color.BLUE, Color.GREEN}, new String[]{"喜庆红", "商务蓝", "清新绿"});
        adapter.setOnItemClickListener(picked::add);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void pickingAnotherSwatchMovesTheSelectionAndReportsIt() {
        assertEquals("商务蓝", ((TextView) row(1).findViewById(R.id.textView)).getText().toString());
        assertTrue(row(0).findViewById(R.id.fl_content).isSelected());

        row(2).findViewById(R.id.imageView).performClick();

        assertEquals(1, picked.size());
        assertEquals(2, (int) picked.get(0));
        assertTrue(row(2).findViewById(R.id.fl_content).isSelected());
        assertFalse(row(0).findViewById(R.id.fl_content).isSelected());
    }

    @Test
    public void theCurrentSwatchIsNotReportedAgain() {
        row(0).findViewById(R.id.imageView).performClick();
        assertTrue(picked.isEmpty());
    }
}
