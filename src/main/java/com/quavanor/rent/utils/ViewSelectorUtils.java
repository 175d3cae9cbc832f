/*
 * Builds a drawable that shows one image while pressed and another otherwise, both looked up by
 * resource name in the app's own package.
 */
package com.quavanor.rent.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class ViewSelectorUtils {
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Drawable setIconSelector(String normal, String press, Context context) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		Drawable pressDrawable = context.getResources().getDrawable(context.getResources().getIdentifier(press, "drawable", context.getPackageName()));
		Drawable normalDrawable = context.getResources().getDrawable(context.getResources().getIdentifier(normal, "drawable", context.getPackageName()));
		
		// The negated attribute matches any state that is not pressed, so the second entry covers
		// all other cases.
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
		stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
		
		return stateListDrawable;
	}
}
