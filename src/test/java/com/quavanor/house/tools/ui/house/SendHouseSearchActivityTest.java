package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.event.ChiosCellEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import static com.quavanor.app.ShellScreens.waitFor;

/** Searching an estate to follow (SendHouseSearchActivity, type 3): the stand-in's estates by name; one already followed is refused. */
@RunWith(RobolectricTestRunner.class)
public class SendHouseSearchActivityTest {
    private ChiosCellEvent chosen;

    @Subscribe
    public void onChosen(ChiosCellEvent event) {
        chosen = event;
    }

    @Test
    public void findsEstatesByNameAndRefusesOneAlreadyFollowed() throws Exception {
        new HouseToolsStandIn();
        com.alibaba.fastjson.JSONObject estate = HouseToolsStandIn.estates().get(0), another = HouseToolsStandIn.estates().get(1);
        List<AttentionCellEntity> followed = new ArrayList<>();
        AttentionCellEntity cell = new AttentionCellEntity();
        cell.estateId = estate.getLongValue("cellId");
        followed.add(cell);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SendHouseSearchActivity.toHere(from, 3, followed);
        SendHouseSearchActivity search = Robolectric.buildActivity(SendHouseSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(estate.getString("cellName"));
        waitFor(() -> !search.mList.isEmpty());
        assertEquals(1, search.mList.size());
        assertEquals(estate.getLongValue("cellId"), search.mList.get(0).getVillageId());
        search.onClickItemChild(new View(search), 0);
        assertEquals("该小区已存在，不可重复添加", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText(another.getString("cellName"));
        waitFor(() -> !search.mList.isEmpty() && search.mList.get(0).getVillageId() == another.getLongValue("cellId"));
        EventBus.getDefault().register(this);
        search.onClickItemChild(new View(search), 0);
        EventBus.getDefault().unregister(this);
        assertEquals(another.getString("cellName"), chosen.info.getVillageName());
        assertTrue(search.isFinishing());
    }
}
