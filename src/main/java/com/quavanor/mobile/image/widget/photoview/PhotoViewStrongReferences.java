package com.quavanor.mobile.image.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewStrongReferences extends PhotoView {

    public PhotoViewStrongReferences(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public PhotoViewStrongReferences(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhotoViewStrongReferences(Context context) {
        super(context);
    }

    /**
     * The served PhotoView keeps its attacher private, so the pager link lives here and sees each
     * touch before PhotoView handles it.
     */
    public final PhotoViewAttacherStrongReferences mAttacher = new PhotoViewAttacherStrongReferences(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mAttacher.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

}
