package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The pickers: a cell's houses by name, a cell's buildings, houses for a guide, the building search. */
@RunWith(RobolectricTestRunner.class)
public class EsfPickScreensTest {
    private EsfStandIn standIn;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theCellSearchFindsTheHousesOfTheNamedCell() throws Exception {
        long wanted = standIn.publishHouse("九堡家苑", 210);
        standIn.publishHouse("丁桥新苑", 230);
        Intent intent = new Intent(caller, EsfCellSearchActivity.class).putExtra(EsfCellSearchActivity.EXTRA_DEFAULT_LIST_TYPE, 5);
        EsfCellSearchActivity page = Robolectric.buildActivity(EsfCellSearchActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("九堡");
        RecyclerView rv = page.findViewById(R.id.rv);
        EsfStandIn.await(() -> !EsfStandIn.rows(rv).isEmpty());
        List<EsfCommonHouseListVo> rows = EsfStandIn.rows(rv);
        assertEquals(1, rows.size());
        assertEquals(wanted, rows.get(0).getHouseDetailVo().getHouseId());
    }

    @Test
    public void aBuildingPickedGoesOnToTheDoorNumbers() throws Exception {
        long cellId = EsfStandIn.rentAndCellEndpoints.addCell("东方郡", "江干区", "秋涛路1号");
        EsfStandIn.rentAndCellEndpoints.addBuilding(cellId, "3幢", 18, 2);
        EsfAddHouseVo house = new EsfAddHouseVo();
        house.setCellId(cellId);
        house.setCellName("东方郡");
        Intent intent = new Intent(caller, EsfChooseBuildingActivity.class).putExtra("sellerHouseVo", house); // a locked cell picked
        EsfChooseBuildingActivity page = Robolectric.buildActivity(EsfChooseBuildingActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.lv_result);
        EsfStandIn.await(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EsfHousePublishSelectDoorNumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3幢", ((EsfAddHouseVo) next.getSerializableExtra("sellerHouseVo")).getBuildingNo());
    }

    @Test
    public void housesChosenForAGuideAreHandedBack() throws Exception {
        long wanted = standIn.publishHouse("龙湖春江郦城", 480);
        EsfChooseHouseActivity page = Robolectric.buildActivity(EsfChooseHouseActivity.class, new Intent(caller, EsfChooseHouseActivity.class)).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("龙湖春江");
        RecyclerView rv = page.findViewById(R.id.rv);
        EsfStandIn.await(() -> EsfStandIn.rows(rv).size() == 1);
        page.findViewById(R.id.finish).findViewById(R.id.esf_widget_red_padding_btn).performClick();
        assertEquals("请至少选择一套房源！", ShadowToast.getTextOfLatestToast());
        HouseDetailVo house = EsfStandIn.<EsfCommonHouseListVo>rows(rv).get(0).getHouseDetailVo();
        house.setChecked(true); // its box ticked
        page.findViewById(R.id.finish).findViewById(R.id.esf_widget_red_padding_btn).performClick();
        assertEquals(10010, shadowOf(page).getResultCode());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("houselist");
        assertEquals(wanted, ((HouseDetailVo) chosen.get(0)).getHouseId());
    }

    @Test
    public void theBuildingSearchPageOpens() {
        EsfBuildingAndRoomSearchActivity page = Robolectric.buildActivity(EsfBuildingAndRoomSearchActivity.class,
                new Intent(caller, EsfBuildingAndRoomSearchActivity.class)).setup().get();
        assertEquals("楼房号搜索", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
    }

    @Test
    public void aHouseWithNoFloorShowsNoNullInItsLineOnTheGuidesPicker() throws Exception {
        standIn.publishHouse("龙湖春江郦城", 480); // published with no floor
        EsfChooseHouseActivity page = Robolectric.buildActivity(EsfChooseHouseActivity.class, new Intent(caller, EsfChooseHouseActivity.class)).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("龙湖春江");
        EsfStandIn.await(() -> com.prinonia.mobile.esfagent.EsfScreens.showsPart(page, "㎡"));
        String line = com.prinonia.mobile.esfagent.EsfScreens.texts(page).stream().filter(t -> t.contains("㎡")).findFirst().get();
        assertEquals("2室0厅0卫89.5㎡ ", line); // the layout, the area and no floor
    }
}
