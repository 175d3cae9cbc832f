/*
 * Package-private ImageView that measures as a square whose side is the width from the normal
 * measure pass.
 */
package com.quavanor.feedback.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class SquaredImageView extends ImageView {

	public SquaredImageView(Context context) {
		super(context);
	}

	public SquaredImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The ImageView's own height result is thrown away and only the width counts.
		setMeasuredDimension(getMeasuredWidth(),
				getMeasuredWidth());
	}
}
