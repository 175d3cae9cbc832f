package com.quavanor.mobile.basecore.ijk.view;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

/** A still frame of the video over its surface, measured like the surface. */
public class XibaResizeImageView extends ImageView {
    private Point videoSize;

    public XibaResizeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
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
        int[] size = fit(videoSize, getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size[0], size[1]);
    }

    /** The largest size of the video's aspect ratio within width x height; the whole space while the video's size is unknown. */
    static int[] fit(Point video, int width, int height) {
        if (video == null || video.x <= 0 || video.y <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        if ((long) video.x * height > (long) width * video.y) {
            return new int[]{width, (int) ((long) width * video.y / video.x)};
        }
        return new int[]{(int) ((long) height * video.x / video.y), height};
    }
}
