/*
 * Butter Knife binding that looks up the submit bar and remaining-posts text view by id and stores
 * them in the activity's fields; unbind clears both and may run once.
 */
package com.prinonia.agent.kdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.kdd.R;

public class NewHouseKDDAct_ViewBinding implements Unbinder {
	private NewHouseKDDAct target;

	@UiThread
	public NewHouseKDDAct_ViewBinding(NewHouseKDDAct target) {
		// Binds against the window's decor view, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewHouseKDDAct_ViewBinding(NewHouseKDDAct target, View source) {
		this.target = target;
		target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit_share, "field 'll_submit'", LinearLayout.class);
		target.btn_remain_num = Utils.findRequiredViewAsType(source, R.id.btn_remain_num, "field 'btn_remain_num'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewHouseKDDAct target = this.target;
		// A second unbind throws, since target was nulled by the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.ll_submit = null;
		target.btn_remain_num = null;
	}
}
