package com.prinonia.agent.xf.ui.house.poster;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The poster maker's pages, each opened by the page before it with the project being made into a poster. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PosterScreensTest {

    private Activity caller;
    private RecordProjectDtoEntity project;

    @Before
    public void setUp() {
        XfStandIn.logIn(41L, 121L);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        project = new RecordProjectDtoEntity();
        project.projectId = 12;
        project.projectName = "滨江壹号";
        project.erQCodeLink = "https://m.example/p/12";
        project.photos = new ArrayList<>();
        project.features = new ArrayList<>();
        project.subject = "精装现房"; // the theme takes 4 characters
        project.propertyInfos = new ArrayList<>();
        String[] info = {"2026-12-01", "浦东", "6万/㎡", "3室", "89㎡"}; // open time, district, price, rooms, area
        for (int i = 0; i < info.length; i++) {
            HouseDetailResponse.PropertyInfo p = new HouseDetailResponse.PropertyInfo(i, info[i]);
            p.isSelect = true;
            project.propertyInfos.add(p);
        }
    }

    @Test
    public void editPageOpensWithTheProjectAndTemplate() {
        PosterEditActivity.toHere(caller, project, 2, 9); // the poster page's edit button
        PosterEditActivity activity = XfStandIn.openNext(caller, PosterEditActivity.class);
        assertEquals("编辑内容", XfStandIn.title(activity));
    }

    @Test
    public void photoChoiceOpensForTheProject() {
        ChoosePosterPropertyPhotoActivity.toHere(caller, project, 3);
        assertEquals("选择图片", XfStandIn.title(XfStandIn.openNext(caller, ChoosePosterPropertyPhotoActivity.class)));
    }

    @Test
    public void projectInfoEditorsOpenWithTheInfo() {
        ArrayList<HouseDetailResponse.PropertyInfo> infos = new ArrayList<>();
        PosterEditPropertyInfoActivity.toHere(caller, infos, project, 1, 4);
        assertEquals("编辑楼盘信息", XfStandIn.title(XfStandIn.openNext(caller, PosterEditPropertyInfoActivity.class)));
        PosterPropertyInfoEditActivity.toHere(caller, infos, project, 1, 4);
        assertEquals("编辑楼盘信息", XfStandIn.title(XfStandIn.openNext(caller, PosterPropertyInfoEditActivity.class)));
    }

    @Test
    public void strengthEditorOpensWithTheSellingPoints() {
        PropertyStrengthEditActivity.toHere(caller, new ArrayList<>(Arrays.asList("地铁口", "学区房")), "地铁口", project, 1, 5);
        assertEquals("编辑楼盘卖点", XfStandIn.title(XfStandIn.openNext(caller, PropertyStrengthEditActivity.class)));
    }

    @Test
    public void previewOpensForTheTemplate() {
        PosterPreviewActivity.toHere(caller, project, 0);
        assertEquals("预览", XfStandIn.title(XfStandIn.openNext(caller, PosterPreviewActivity.class)));
    }

    @Test
    public void shareOpensFromThePreview() {
        caller.startActivity(new Intent(caller, PosetrShareActivity.class).putExtra("posterPath", "/sdcard/poster.jpg")
                .putExtra("posterType", 1).putExtra("makeType", 1).putExtra("projectId", 12).putExtra("image", "")); // as the preview's save does
        assertEquals("保存/分享", XfStandIn.title(XfStandIn.openNext(caller, PosetrShareActivity.class)));
    }
}
