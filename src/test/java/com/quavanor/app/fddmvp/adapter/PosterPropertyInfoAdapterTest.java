package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse.PropertyInfo;
import com.quavanor.mobile.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The poster's property rows: titles by kind, ticking a row, and the rule that ticked rows may not be empty. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PosterPropertyInfoAdapterTest {
    private RecyclerView list;
    private List<PropertyInfo> rows;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rows = new ArrayList<>();
        rows.add(new PropertyInfo(0, "2026.12.20"));
        rows.add(new PropertyInfo(2, "3.5万/㎡"));
        rows.add(new PropertyInfo(4, ""));
        PosterPropertyInfoAdapter adapter = new PosterPropertyInfoAdapter(activity);
        adapter.setItems(rows);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
    }

    private void layout() {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tick(int row) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_choose).performClick();
        layout();
    }

    @Test
    public void rowsAreTitledByKindAndATickSelectsARow() {
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_title);
        assertEquals("价格", title.getText().toString());

        tick(1);
        assertTrue(rows.get(1).isSelect);
    }

    @Test
    public void aRowWhoseKindIsNotItsPlaceCanBeEditedAgain() {
        tick(1);
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_edit).performClick();
            layout();
        }
        assertTrue(rows.get(1).isEdit);
    }

    @Test
    public void noFurtherRowIsTickedWhileATickedRowIsEmpty() {
        tick(2);
        assertTrue(rows.get(2).isSelect);

        tick(0);
        assertFalse(rows.get(0).isSelect);
        assertEquals("勾选内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFlatsAreaRowKeepsItsDecimals() throws Exception {
        HouseDetailResponse detail = new HouseDetailResponse();
        HouseDetailResponse.Flat flat = new HouseDetailResponse.Flat();
        flat.flatShi = 3;
        flat.flatArea = 89.05f;
        detail.setFlats(java.util.Collections.singletonList(flat));
        assertEquals("89.05平", detail.getPropertyInfoList(detail, null).get(4).content);
    }
}
