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
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.event.ChiosGalleryImgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import static com.quavanor.app.ShellScreens.waitFor;

/** The estate's photo gallery (HouseGalleryActivity): the stand-in's photos, the chosen ones marked, the limit, and handing the choice back. */
@RunWith(RobolectricTestRunner.class)
public class HouseGalleryActivityTest {
    private ChiosGalleryImgEvent chosen;

    @Subscribe
    public void onChosen(ChiosGalleryImgEvent event) {
        chosen = event;
    }

    @Test
    public void marksTheChosenPhotoKeepsToTheLimitAndHandsBackTheChoice() throws Exception {
        new HouseToolsStandIn();
        ArrayList<PhotoInfo> picked = new ArrayList<>();
        PhotoInfo before = new PhotoInfo();
        long cellId = HouseToolsStandIn.estates().get(0).getLongValue("cellId");
        java.util.List<com.alibaba.fastjson.JSONObject> cellPhotos = HouseToolsStandIn.endpoints.cellPhotos(cellId, 2); // the cell's houses' photos
        before.setUrl(cellPhotos.get(3).getString("url"));
        picked.add(before);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseGalleryActivity.class)
                .putExtra("type", 2).putExtra("cellId", cellId).putExtra("chioseSize", 2).putExtra("pInfoList", picked);
        HouseGalleryActivity gallery = Robolectric.buildActivity(HouseGalleryActivity.class, intent).setup().get();
        waitFor(() -> !gallery.mList.isEmpty(), () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))); // the photos load 300 ms after opening
        assertEquals(cellPhotos.size(), gallery.mList.size());
        assertTrue(gallery.mList.get(3).isChecked());
        TextView count = gallery.findViewById(R.id.tv_number);
        assertEquals("1", count.getText().toString());

        View photo = new View(gallery);
        gallery.onClickItemChild(photo, 0);
        assertEquals("2", count.getText().toString());
        gallery.onClickItemChild(photo, 1);
        assertEquals("最多只能显示2张图片", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().register(this);
        gallery.onSubmit(); // what its button is bound to (ButterKnife's click debounce outlives a test's looper)
        EventBus.getDefault().unregister(this);
        assertEquals(2, chosen.mImageItems.size());
        assertEquals(2, chosen.type);
        assertTrue(gallery.isFinishing());
    }
}
