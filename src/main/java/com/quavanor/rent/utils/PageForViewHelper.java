/*
 * A PageHelper that finds its page views inside one parent view.
 */
package com.quavanor.rent.utils;

import android.view.View;

public class PageForViewHelper extends PageHelper {

	private View parentView;
	
	private PageForViewHelper(int... resIds) {
		super(resIds);
	}
	
	public static PageForViewHelper getInstance(View v,int... resIds) {
		PageForViewHelper helper = new PageForViewHelper(resIds);
		// Must come before init, which resolves every id through findViewById and so reads the
		// parent view.
		helper.setParentView(v);
		helper.init();
		return helper;
	}

	@Override
	protected View findViewById(int id) {
		return parentView.findViewById(id);
	}

	public View getParentView() {
		return parentView;
	}

	public void setParentView(View parentView) {
		this.parentView = parentView;
	}

}
