package com.quavanor.mobile.plugin.im.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/** The chat's zoomable image view: the photoview library's view under the plugin's name. */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
