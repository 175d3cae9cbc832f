/*
 * Binds the five view fields of ImagePreviewActivity to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.prinonia.agent.xf.ui.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
	private ImagePreviewActivity target;

	@UiThread
	public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
		// Uses the window's decor view as the root, so every id in the activity's layout can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when a view is missing or has the wrong type, and its
		// message names the field.
		target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
		target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
		target.tv_pictures_num = Utils.findRequiredViewAsType(source, R.id.tv_pictures_num, "field 'tv_pictures_num'", TextView.class);
		target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
		target.iv_right_select = Utils.findRequiredViewAsType(source, R.id.iv_right_select, "field 'iv_right_select'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImagePreviewActivity target = this.target;
		// unbind works once. target is nulled first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vp_images = null;
		target.ll_bottom = null;
		target.tv_pictures_num = null;
		target.tv_finish = null;
		target.iv_right_select = null;
	}
}
