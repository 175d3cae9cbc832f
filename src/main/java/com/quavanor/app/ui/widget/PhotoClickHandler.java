package com.quavanor.app.ui.widget;

import android.view.View;
import android.view.ViewParent;

/**
 * A tap on photo number position of an {@link ImageViewPager}: handed to the pager's
 * {@link ImageViewPager.PhotoClickListener}, found from the tapped page upwards.
 */
class PhotoClickHandler implements View.OnClickListener {

    private final int position;

    /** adapter: the pager's page adapter that made the page. */
    PhotoClickHandler(Object adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof ImageViewPager)) {
            parent = parent.getParent();
        }
        if (parent != null && ((ImageViewPager) parent).photoClickListener != null) {
            ((ImageViewPager) parent).photoClickListener.onPhotoClick(v, position);
        }
    }
}
