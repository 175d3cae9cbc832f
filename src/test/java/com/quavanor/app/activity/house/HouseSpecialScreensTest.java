package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.vo.HouseDetailVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.proto.model.HouseProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A project's special-price houses (特价详情), by type, and the project's pictures, one page each. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HouseSpecialScreensTest {

    private static HouseProto.Special.MarketControlType type(String name, int houses) {
        HouseProto.Special.MarketControlType type = new HouseProto.Special.MarketControlType();
        type.typeName = name;
        for (int i = 0; i < houses; i++) {
            HouseProto.Special.SpecialHouse house = new HouseProto.Special.SpecialHouse();
            house.buildingNo = "3";
            house.roomNo = "120" + (i + 1);
            house.area = 89.5;
            house.depositAmount = 20000;
            house.offsetAmount = 50000;
            house.specialPrice = 1500000;
            type.houseList.add(house);
        }
        return type;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void specialHousesByTypeThenBackWithTheHouse() {
        HouseDetailVo house = new HouseDetailVo();
        house.setProjectId(7);
        house.setProjectName("阳光花园");
        house.setCoopStartTime("2026-01-01");
        house.setCoopEndTime("2026-03-02");
        house.mMarketControlTypeLists = new ArrayList<>();
        house.mMarketControlTypeLists.add(type("一口价", 1));
        house.mMarketControlTypeLists.add(type("限时特价", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseSpecialdetailActivity.class)
                .putExtra("house", house).putExtra("noticeId", 3).putExtra("projectId", 7);
        HouseSpecialdetailActivity screen = Robolectric.buildActivity(HouseSpecialdetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("特价详情", text(screen, R.id.tvTitle));
        assertEquals("阳光花园", text(screen, R.id.tvProjectName));
        assertEquals("合作60天", text(screen, R.id.cooper));
        LinearLayout items = screen.findViewById(R.id.special_items);
        assertEquals(1, items.getChildCount());
        assertEquals("3#1201", ((TextView) items.getChildAt(0).findViewById(R.id.item_0)).getText().toString());
        assertEquals("2W抵5W", ((TextView) items.getChildAt(0).findViewById(R.id.item_2)).getText().toString());
        assertEquals("150W", ((TextView) items.getChildAt(0).findViewById(R.id.item_3)).getText().toString());

        ((RadioGroup) screen.findViewById(R.id.special_tab_group)).check(1);
        assertEquals(2, items.getChildCount());
        screen.findViewById(R.id.ll_mine).performClick();
        assertEquals(Act_houseCustomer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HouseSpecialListActivity.SPECIAL_CLOSE_IN_DETAIL, shadowOf(screen).getResultCode());
        assertEquals("阳光花园", ((HouseDetailVo) shadowOf(screen).getResultIntent().getSerializableExtra("house")).getProjectName());
    }

    @Test
    public void projectPicturesOpenAtTheIndexAsked() throws Exception {
        AppEndpoints endpoints = new AppEndpoints();
        StandInServer server = new StandInServer(0).start(endpoints);
        try {
            ShellScreens.signIn(server);
            for (String image : new String[] {"7:1:a.jpg", "7:1:b.jpg", "7:2:plan.jpg", "7:1:c.jpg", "8:1:d.jpg"}) {
                String[] f = image.split(":");
                endpoints.houseImages.add(JSON.parseObject("{\"houseId\":" + f[0] + ",\"type\":" + f[1] + ",\"url\":\"http://127.0.0.1/" + f[2] + "\"}"));
            }
            Activity detail = ShellScreens.caller();
            ImagePagerActivity.start(detail, 7, 1, ImagePagerActivity.IMG_TYPE_PROJECT_INFO);
            ImagePagerActivity pictures = Robolectric.buildActivity(ImagePagerActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            ShellScreens.waitFor(() -> pictures.pager.getAdapter() != null);
            assertEquals(3, pictures.pager.getAdapter().getCount());
            assertEquals(1, pictures.pager.getCurrentItem());
            assertEquals("2/3", pictures.getTitle().toString());
        } finally {
            server.stop();
        }
    }

    /** A picture load that fails (no server answers) is told; the page stays, with no pictures. */
    @Test
    public void aFailedPictureLoadIsToldAndThePageStays() throws Exception {
        StandInServer server = new StandInServer(0).start(new AppEndpoints());
        ShellScreens.signIn(server);
        server.stop();
        Activity detail = ShellScreens.caller();
        ImagePagerActivity.start(detail, 7, 0, ImagePagerActivity.IMG_TYPE_PROJECT_INFO);
        ImagePagerActivity pictures = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ShellScreens.waitFor(() -> pictures.pager.getAdapter() != null);
        assertEquals(0, pictures.pager.getAdapter().getCount());
        assertEquals("网络不可用，请检查您的网络设置", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertFalse(pictures.isFinishing());
    }

    /** A tap on the project's picture opens the project's pictures. */
    @Test
    public void theProjectPictureOpensThePictures() {
        HouseDetailVo house = new HouseDetailVo();
        house.setProjectName("阳光花园");
        house.mMarketControlTypeLists = new ArrayList<>();
        house.mMarketControlTypeLists.add(type("一口价", 1));
        HouseSpecialdetailActivity screen = Robolectric.buildActivity(HouseSpecialdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseSpecialdetailActivity.class).putExtra("house", house)).setup().get();
        screen.findViewById(R.id.ivProjectImgTag).performClick();
        assertEquals(ImagePagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
