package com.quavanor.app.fddmvp.activity.poster;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse.PropertyInfo;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.chat.ChatScreens;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The poster maker's screens, each opened through the start method its caller uses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PosterScreensTest {
    private Activity host;

    @Before
    public void setUp() {
        ChatScreens.logIn(4001, null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void drain() throws InterruptedException {
        ChatScreens.drain();
    }

    private static RecordProjectDtoEntity project() {
        RecordProjectDtoEntity entity = new RecordProjectDtoEntity();
        entity.projectId = 88;
        entity.projectName = "滨江壹号";
        entity.subject = "地铁上盖";
        entity.propertyInfos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            entity.propertyInfos.add(new PropertyInfo(i, i == 0 ? "12月20日开盘" : ""));
        }
        entity.photos = new ArrayList<>();
        return entity;
    }

    /** Opens the screen that host was asked to start. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void propertyPostersOpen() throws Exception {
        HousePosterActivity.start(host);
        assertEquals("楼盘海报", title(next()));
        HousePosterActiity.start(host);
        assertEquals("楼盘海报", title(next()));
        PosterThemeCollectActivity.start(host);
        assertEquals("海报模板反馈", title(next()));
    }

    @Test
    public void makingAPosterOpensForTheProject() throws Exception {
        MakePosterActivity.start(host, project(), 1);
        MakePosterActivity a = next();
        assertEquals("保存/分享", ((TextView) a.findViewById(R.id.right)).getText().toString());
    }

    @Test
    public void choosingPhotosOpensForTheProject() throws Exception {
        ChoosePosterPropertyPhotoActivity.start(host, project(), 4);
        ChoosePosterPropertyPhotoActivity a = next();
        assertEquals("选择图片", title(a));
        assertEquals("滨江壹号", a.getRecordProject().projectName);
    }

    @Test
    public void customPosterOpensForTheProject() throws Exception {
        CustomerMakePosterActivity.start(host, project(), 3);
        assertEquals("自定义", title(next()));
    }

    @Test
    public void previewEditAndShareOpen() throws Exception {
        PosterPreviewActivity.start(host, project(), 1);
        assertEquals("预览", title(next()));
        PosterEditActivity.launchForResult(host, project(), 1, 5);
        assertEquals("编辑内容", title(next()));
        host.startActivity(new Intent(host, PosetrShareActivity.class).putExtra("posterPath", "/sdcard/poster.png")
                .putExtra("projectId", 88));
        assertEquals("保存/分享", title(next()));
    }

    @Test
    public void propertyInfoAndSellingPointEditorsOpen() throws Exception {
        RecordProjectDtoEntity p = project();
        PosterEditPropertyInfoActivity.start(host, new ArrayList<>(p.propertyInfos), p, 1, 6);
        assertEquals("编辑楼盘信息", title(next()));
        PosterPropertyInfoEditActivity.start(host, new ArrayList<>(p.propertyInfos), p, 1, 7);
        assertEquals("编辑楼盘信息", title(next()));
        ArrayList<String> points = new ArrayList<>();
        points.add("地铁上盖");
        PropertyStrengthEditActivity.start(host, points, "地铁上盖", p, 1, 8);
        assertEquals("编辑楼盘卖点", title(next()));
    }
}
