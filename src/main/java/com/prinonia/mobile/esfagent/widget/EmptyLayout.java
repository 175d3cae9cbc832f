/*
 * LinearLayout whose only addition sets its top padding from a dp value.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EmptyLayout extends LinearLayout{

	public EmptyLayout(Context context) {
		super(context);
	}

	public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setPaddingTop(int dp){
		// Converts dp to pixels and sets left, right and bottom padding to zero, discarding any
		// padding set before.
		this.setPadding(0, AndroidUtils.dip2px(getContext(), dp), 0, 0);
	}

}
