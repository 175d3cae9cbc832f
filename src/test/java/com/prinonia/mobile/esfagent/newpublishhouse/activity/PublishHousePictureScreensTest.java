package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.quavanor.app.manager.UserSpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The publish form's helper pages: the layout picture library, one enlarged picture, the introduction. */
@RunWith(RobolectricTestRunner.class)
public class PublishHousePictureScreensTest {
    private Activity form;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<ImageVo> pictures(int n) {
        List<ImageVo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ImageVo vo = new ImageVo();
            vo.setUri("http://127.0.0.1/layout" + i + ".jpg");
            list.add(vo);
        }
        return list;
    }

    private <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void theLayoutLibraryOpensWithItsTitle() {
        ChooseLayoutPicActivity.launch(form, new ArrayList<>(pictures(3)), 2);
        ChooseLayoutPicActivity page = next(ChooseLayoutPicActivity.class);
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "户型图库"));
    }

    @Test
    public void theEnlargedPictureCountsAndReturnsItsPosition() {
        EnlargePicActivity.launch(form, 1, new ArrayList<>(pictures(3)));
        EnlargePicActivity page = next(EnlargePicActivity.class);
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "2/3"));
        page.findViewById(com.prinonia.mobile.esfagent.R.id.confirm_btn).performClick();
        assertEquals(EnlargePicActivity.ENLARGE_PIC_RESULT_CODE, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra(EnlargePicActivity.POSITION, -1));
    }

    @Test
    public void theIntroductionTellsWhetherTheAgentGetsBuyers() {
        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setStoreCityOpen(true);
        PublishHouseIntroductionActivity.launch(form, new EsfAddHouseVo(), 0);
        PublishHouseIntroductionActivity open = next(PublishHouseIntroductionActivity.class);
        assertTrue(EsfScreens.showsPart(open, "您已享有真房源获客资格"));

        UserSpManager.getInstance(RuntimeEnvironment.getApplication()).setStoreCityOpen(false);
        PublishHouseIntroductionActivity.launch(form, new EsfAddHouseVo(), 0);
        PublishHouseIntroductionActivity closed = next(PublishHouseIntroductionActivity.class);
        assertTrue(EsfScreens.showsPart(closed, "您还未获得真房源获客资格"));
    }
}
