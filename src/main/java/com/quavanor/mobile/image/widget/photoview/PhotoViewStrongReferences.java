package com.quavanor.mobile.image.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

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
     * PhotoView calls this to build its attacher, so every instance uses
     * PhotoViewAttacherStrongReferences instead of the default.
     */
    @Override
    protected PhotoViewAttacher buildPhotoViewAttacher() {
        return new PhotoViewAttacherStrongReferences(this);
    }

}
