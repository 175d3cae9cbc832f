package com.prinonia.agent.xf.ui.widget;

import com.prinonia.agent.xf.entity.pojo.my.TagEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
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
