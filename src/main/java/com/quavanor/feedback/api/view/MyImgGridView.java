/*
 * GridView that measures to the full height of all its rows instead of scrolling inside a bounded
 * height.
 */
package com.quavanor.feedback.api.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyImgGridView extends android.widget.GridView {
	public MyImgGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyImgGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImgGridView(Context context) {
		super(context);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take the full height of all its rows
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
