/*
 * Shows a list of image paths or web addresses in a full-screen pager, reusing the album screen it
 * extends but stripping its bottom bar, browsing-type bar, page counter, share view and back
 * button. toHere turns each path into an image value object and passes the list plus a start
 * index. initExtras registers that index so afterViews can move the pager to it. A single tap on a
 * photo closes the screen, and a long press opens the parent's popup action.
 */
package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.image.ImageWithTypeVo;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.img.PropertyAlbumActivity;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PostPicBrowserActivity extends PropertyAlbumActivity {

    public static final String EXTRA_HOUSE_INDEX = "index";

    protected TextView tvName;

    /**
     * The list goes under the "imageVos" extra and the start position under EXTRA_HOUSE_INDEX.
     * Both are read back after the screen starts.
     */
    public static void toHere(Activity activity, List<String> imageUrls, int index) {
        Intent in=new Intent();
        in.setClass(activity, PostPicBrowserActivity.class);
        ArrayList<ImageWithTypeVo> imageVos = new ArrayList<>();
        for(String s : imageUrls) {

            if(!s.startsWith("http")) {
                s = "file://" + s;
            }
            imageVos.add(new ImageWithTypeVo(s));
        }
        in.putExtra("imageVos", imageVos);
        in.putExtra(EXTRA_HOUSE_INDEX, index);
        if(activity instanceof Context){VdsAgent.startActivity((Context) activity,in);}else{activity.startActivity(in);}
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // getIndex unboxes the cached value to an int, so it depends on this registration having
        // stored the index extra.
        setExtrasCache(EXTRA_HOUSE_INDEX);
    }

    public int getIndex() {
        return (Integer) getCache(EXTRA_HOUSE_INDEX);
    }

    @Override
    protected void initViewTypePageDescription() {
        super.initViewTypePageDescription();
        // Runs after the parent fills the bottom container, so nothing from the parent remains
        // beneath the image.
        llBottomContainer.removeAllViews();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Left empty so the parent's browsing-type bar is never built.
     */
    @Override
    protected void initViewBrowsingTypeBar() {
    }

    /**
     * Left empty so no browsing-type bar is ever added to the container.
     */
    @Override
    protected void addBrowsingTypeBarToContainer() {
    }

    @Override
    protected void toUpdateView() {
        super.toUpdateView();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        tvPagination.setVisibility(View.GONE);
        doShareView.setVisibility(View.GONE);

        headerView.findViewById(R.id.btnLeft).setVisibility(View.GONE);

        // Jumps to the image the caller asked for, after the parent has set up the pager in
        // super.afterViews.
        vpImage.setCurrentItem(getIndex());
    }

    @Override
    public void onImageClick(View v) {
        finish();
    }

    @Override
    protected void addListenerToImageView(ImageView iv) {
        // A PhotoView handles touches itself for zooming, so taps are caught with a photo-tap
        // listener instead. Any other image view gets the parent's listeners.
        if (iv instanceof PhotoView) {
            PhotoView photoView = (PhotoView) iv;
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    onImageClick(view);
                }
            });
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    doPopupButtonClick(v);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            super.addListenerToImageView(iv);
        }
    }
}
