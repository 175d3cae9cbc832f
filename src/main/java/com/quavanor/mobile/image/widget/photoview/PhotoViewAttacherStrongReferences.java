package com.quavanor.mobile.image.widget.photoview;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * Holds its PhotoView strongly and the ViewPager the view pages in. While the image is zoomed in,
 * touches keep the pager from taking the gesture, so dragging pans the image instead of paging.
 */
public class PhotoViewAttacherStrongReferences {

    private final PhotoViewStrongReferences mPhotoView;
    public ViewPager viewPager;

    public PhotoViewAttacherStrongReferences(PhotoViewStrongReferences photoView) {
        mPhotoView = photoView;
    }

    void onTouch(MotionEvent event) {
        if (viewPager == null) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewPager.requestDisallowInterceptTouchEvent(false);
        } else if (mPhotoView.getScale() > mPhotoView.getMinimumScale()) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
    }
}
