/*
 * A GridView whose onTouchEvent returns false unconditionally, so it neither scrolls nor handles
 * taps itself and touches go back to its parent.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoTouchGridView extends GridView {

	public NoTouchGridView(Context context) {
		super(context);
	}
	
	public NoTouchGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
