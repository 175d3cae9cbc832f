/*
 * A FrameLayout that comes out square by measuring its height against the width constraint.
 */
package com.quavanor.media_impl.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 为封面
 */
public class MediaCoverLayout extends FrameLayout {

    public MediaCoverLayout(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, with null attributes and
        // default style 0.
        this(context, null);
    }

    public MediaCoverLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaCoverLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's height spec is ignored, so the children are also measured against the width
     * limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度与宽度一致
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
