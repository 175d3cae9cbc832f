package com.prinonia.agent.xf.ui.widget;

import android.support.v7.widget.RecyclerView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.AgentHoldLeadPortEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagEntity;
import com.prinonia.agent.xf.ui.widget.dialog.ChooseHoldPortDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Picking a tag keeps an independent copy of the tags as they were before, to roll back to
 * (the deep copy of AppUtils.deepClone); unpicking a tag reports it and keeps no copy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TagsViewRollBackTest {

    private final List<TagEntity> selected = new ArrayList<>();
    private final List<TagEntity> removed = new ArrayList<>();

    private TagsView tagsView(List<TagEntity> tags) {
        TagsView view = new TagsView(RuntimeEnvironment.getApplication());
        view.setOnTagViewClickListener(new TagsView.OnTagViewClickListener() {
            @Override
            public void selectData(TagEntity tag) {
                selected.add(tag);
            }

            @Override
            public void removeData(TagEntity tag) {
                removed.add(tag);
            }
        });
        view.setDatas(tags, 1);
        return view;
    }

    @Test
    public void pickingATagKeepsTheStateBeforeIt() {
        List<TagEntity> tags = new ArrayList<>();
        tags.add(new TagEntity("近地铁", 1));
        tags.add(new TagEntity("学区房", 1));
        TagsView view = tagsView(tags);

        view.getChildAt(0).performClick();

        assertTrue(tags.get(0).iSelect);
        assertEquals("近地铁", selected.get(0).content);
        List<TagEntity> rollBack = view.getRollBackData();
        assertEquals(2, rollBack.size());
        assertNotSame(tags.get(0), rollBack.get(0));
        assertFalse(rollBack.get(0).iSelect);
    }

    /** A rating bar created from code (no attributes) holds its rating in whole stars and draws. */
    @Test
    public void ratingBarFromCodeHoldsItsRating() {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 20, android.graphics.Bitmap.Config.ARGB_8888));
        MyRatingBar bar = new MyRatingBar(RuntimeEnvironment.getApplication());
        bar.setRating(3);
        bar.draw(canvas);
        assertEquals(3, bar.getProgress());
        com.quavanor.app.ui.widget.MyRatingBar twin = new com.quavanor.app.ui.widget.MyRatingBar(RuntimeEnvironment.getApplication());
        twin.setRating(3);
        twin.draw(canvas);
        assertEquals(3, twin.getProgress());
    }

    /** 驻守 with two free ports: the project list's dialog lists both, and the tapped one is the one held. */
    @Test
    public void holdDialogHoldsTheTappedPort() {
        android.support.v4.app.FragmentActivity list = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        List<AgentHoldLeadPortEntity> ports = new ArrayList<>();
        for (long id : new long[] {501, 502}) {
            AgentHoldLeadPortEntity port = new AgentHoldLeadPortEntity();
            port.leadportId = id;
            port.effectStartTime = "2026-12-01";
            port.effectEndTime = "2027-01-01";
            ports.add(port);
        }
        long[] held = {0};
        ChooseHoldPortDialogFragment dialog = new ChooseHoldPortDialogFragment.Builder(list).setPorts(ports)
                .setPropertyName("滨江壹号").setChooseHoldPortListener(id -> held[0] = id).setLeftPosition(2).create();
        dialog.show(list.getSupportFragmentManager(), "select_ports"); // as NewHouseListFragment shows it
        list.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(second, 1); // as the list does when it lays the row out
        second.itemView.performClick();
        dialog.getView().findViewById(R.id.tv_hold).performClick();
        assertEquals(502, held[0]);
    }

    @Test
    public void unpickingATagReportsIt() {
        List<TagEntity> tags = new ArrayList<>();
        TagEntity tag = new TagEntity("满五唯一", 1);
        tag.iSelect = true;
        tags.add(tag);
        TagsView view = tagsView(tags);

        view.getChildAt(0).performClick();

        assertFalse(tag.iSelect);
        assertEquals(1, removed.size());
        assertTrue(selected.isEmpty());
    }
}
