package com.quavanor.house.tools.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavanor.house.tools.HouseToolsStandIn;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.CellListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import static com.quavanor.app.ShellScreens.waitFor;

/** The followed estates (CellSubscriptionsActivity): the limit, removing one, and saving the list at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CellSubscriptionsActivityTest {

    @Test
    public void keepsToTheLimitAndSavesWhatIsLeft() throws Exception {
        HouseToolsStandIn tools = new HouseToolsStandIn();
        CellListEntity followed = new CellListEntity();
        followed.subsEstateLimit = 2;
        followed.estates = new ArrayList<>();
        for (long id : new long[] {700, 701}) {
            AttentionCellEntity cell = new AttentionCellEntity();
            cell.estateId = id;
            cell.estateName = "花园" + (id - 700) + "期";
            followed.estates.add(cell);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CellSubscriptionsActivity.class).putExtra("cells", followed);
        CellSubscriptionsActivity activity = Robolectric.buildActivity(CellSubscriptionsActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_cell_count);
        assertEquals("已订阅2/2个小区", count.getText().toString());
        activity.findViewById(R.id.tv_cell_add).performClick();
        assertEquals("最多可订阅2个小区", ShadowToast.getTextOfLatestToast());

        View delete = new View(activity);
        delete.setId(R.id.img_delete);
        activity.onClickItemChild(delete, 0);
        assertEquals("已订阅1/2个小区", count.getText().toString());
        activity.findViewById(R.id.tv_cell_submit).performClick();
        waitFor(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals(701L, HouseToolsStandIn.endpoints.agents.get(tools.agentId).estates.get(0).getLongValue("estateId"));
    }
}
