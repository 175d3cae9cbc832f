package com.quavanor.mobile.basecore.ijk.view;

import android.content.Context;
import android.graphics.Point;
import android.view.TextureView;

/** The video's surface, measured to the video's aspect ratio inside the space it is given. */
public class XibaResizeTextureView extends TextureView {
    private Point videoSize;

    public XibaResizeTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(Point videoSize) {
        if (videoSize != null && !videoSize.equals(this.videoSize)) {
            this.videoSize = videoSize;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] size = XibaResizeImageView.fit(videoSize, getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size[0], size[1]);
    }
}
