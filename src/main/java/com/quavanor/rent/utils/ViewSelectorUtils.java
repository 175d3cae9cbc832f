package com.quavanor.rent.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.quavanor.rent.R;

public class ViewSelectorUtils {
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Drawable setIconSelector(String normal, String press, Context context) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		ImageView img = new ImageView(context);
		Drawable pressDrawable = img.getDrawable();
		Drawable normalDrawable = context.getResources().getDrawable(R.drawable.customer_press);
		
		// StateListDrawable uses the first matching entry, so the pressed state must come before
		// the unpressed one.
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
		// The negated attribute matches when the view is not pressed.
		stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
		
		return stateListDrawable;
	}
}
