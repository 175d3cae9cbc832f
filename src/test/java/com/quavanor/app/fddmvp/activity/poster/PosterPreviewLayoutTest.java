package com.quavanor.app.fddmvp.activity.poster;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse.PropertyInfo;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.template.AbsLeanPosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.CommonPosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.MultiImagePosterLayout;
import com.quavanor.app.fddmvp.activity.poster.template.PicBackgroundPosterLayout;
import com.quavanor.mobile.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The poster maker's preview: which template each style shows, and how a project's name and opening fill it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PosterPreviewLayoutTest {
    private PosterPreviewLayout preview;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new PosterPreviewLayout(activity);
    }

    private static RecordProjectDtoEntity project(String name, String opening, boolean openingChosen) {
        RecordProjectDtoEntity entity = new RecordProjectDtoEntity();
        entity.projectName = name;
        entity.propertyInfos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            entity.propertyInfos.add(new PropertyInfo(i, i == 0 ? opening : ""));
        }
        entity.propertyInfos.get(0).isSelect = openingChosen;
        return entity;
    }

    @Test
    public void eachStyleShowsItsTemplateAndAnUnknownStyleKeepsTheCurrentOne() {
        preview.switchTemplate(0);
        assertTrue(preview.getmPosterLayout() instanceof PicBackgroundPosterLayout);
        preview.switchTemplate(2);
        assertTrue(preview.getmPosterLayout() instanceof AbsLeanPosterLayout);
        preview.switchTemplate(4);
        assertTrue(preview.getmPosterLayout() instanceof MultiImagePosterLayout);
        preview.switchTemplate(1);
        assertTrue(preview.getmPosterLayout() instanceof CommonPosterLayout);

        Object current = preview.getmPosterLayout();
        preview.switchTemplate(PosterConstants.layoutIds.length);
        assertSame(current, preview.getmPosterLayout());
        assertEquals(1, preview.getmTemplateIndex());
    }

    @Test
    public void aLongProjectNameIsCutToTenCharacters() {
        preview.switchTemplate(1);
        preview.bindEntity(project("翡翠湾国际花园二期南区", "2026-12-20", true));
        TextView name = preview.findViewById(R.id.tv_project_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("翡翠湾国际花园二期南...", name.getText().toString());

        preview.bindEntity(project("翡翠湾", "2026-12-20", true));
        assertEquals("翡翠湾", name.getText().toString());
    }
}
