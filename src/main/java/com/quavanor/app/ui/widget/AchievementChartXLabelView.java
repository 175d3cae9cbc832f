package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling part of the achievement chart: the grid, the monthly counts and the month labels
 * along the x axis (as {@link AchievementChartView} draws them); the y labels stand apart in an
 * {@link AchievementChartYLabelView}.
 */
public class AchievementChartXLabelView extends AchievementChartView {

    public AchievementChartXLabelView(Context context) {
        super(context);
    }

    public AchievementChartXLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
