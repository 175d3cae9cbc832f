/*
 * ScrollView whose height is capped at 220dp. When the screen is taller than that, onMeasure
 * replaces the parent's height spec with an AT_MOST limit of 220dp before normal measuring.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfMaxHeightScrollView extends ScrollView {
    private Context mContext;

    public EsfMaxHeightScrollView(Context context) {
        super(context);
        init(context);
    }

    public EsfMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public EsfMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The context must be an Activity; otherwise the cast throws, the stack trace is
            // printed, and the parent's spec is used unchanged.
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            if (dm.heightPixels > AndroidUtils.dip2px(getContext(), 220f)) {
                // This replaces the spec whatever its mode, so even an exact height from the
                // parent becomes at most 220dp, while content shorter than that keeps its own
                // height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        AndroidUtils.dip2px(getContext(), 220f), MeasureSpec.AT_MOST);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
