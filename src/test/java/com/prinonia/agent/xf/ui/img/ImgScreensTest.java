package com.prinonia.agent.xf.ui.img;

import android.app.Activity;

import com.prinonia.agent.xf.XfStandIn;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Picking pictures from the phone's albums and browsing a project's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImgScreensTest {

    private Activity caller;

    @Before
    public void setUp() {
        caller = XfStandIn.loggedInCaller(81L);
    }

    private static ArrayList<ImageWithTypeVo> pictures() {
        ArrayList<ImageWithTypeVo> list = new ArrayList<>();
        list.add(new ImageWithTypeVo("http://img.example/1.jpg", 1, "效果图"));
        list.add(new ImageWithTypeVo("http://img.example/2.jpg", 2, "实景图"));
        return list;
    }

    @Test
    public void albumsOpenForSixPictures() {
        ImageBucketChooseActivity.toHere(caller, ImageBucketChooseActivity.TYPE_NORMAL, 3, 6); // the publish page's add cell
        assertEquals("相册", XfStandIn.title(XfStandIn.openNext(caller, ImageBucketChooseActivity.class)));
    }

    @Test
    public void anAlbumsPicturesOpen() {
        ImageChooseActivity.toHere(caller, ImageBucketChooseActivity.TYPE_NORMAL, 3, 6, new ArrayList<ImageItem>(), "相机");
        ImageChooseActivity chooser = XfStandIn.openNext(caller, ImageChooseActivity.class);
        assertFalse(chooser.isFinishing());
        assertEquals("相机", XfStandIn.title(chooser));
    }

    @Test
    public void chosenPicturesPreview() {
        ImageItem item = new ImageItem();
        item.sourcePath = "/sdcard/DCIM/1.jpg";
        item.imageId = "1";
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        ImagePreviewActivity.toHere(caller, 1, 0, items);
        assertFalse(XfStandIn.openNext(caller, ImagePreviewActivity.class).isFinishing());
    }

    @Test
    public void projectAlbumOpensAtTheTappedPicture() {
        ImageBrowsingWithTypeActivity.toHere(caller, PropertyAlbumActivity.class, pictures(), null, 1); // as the flat page does
        assertFalse(XfStandIn.openNext(caller, PropertyAlbumActivity.class).isFinishing());
    }

    @Test
    public void projectAlbumWithCoreOpens() {
        ImageBrowsingWithTypeActivity.toHere(caller, PropertyAlbumActivityWithCore.class, pictures(), null, 0);
        assertFalse(XfStandIn.openNext(caller, PropertyAlbumActivityWithCore.class).isFinishing());
    }

    @Test
    public void picturePreviewOpensAtTheIndex() {
        PropertyImagePreviewActivity.toHere(caller, pictures(), 1);
        assertFalse(XfStandIn.openNext(caller, PropertyImagePreviewActivity.class).isFinishing());
    }
}
