/*
 * Connects the activity's annotated view fields to views found by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root, the
 * two-argument one performs each lookup, and unbind nulls every field and drops the target so it
 * can succeed only once.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PropertyStrengthEditActivity_ViewBinding implements Unbinder {
  private PropertyStrengthEditActivity target;

  @UiThread
  public PropertyStrengthEditActivity_ViewBinding(PropertyStrengthEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyStrengthEditActivity_ViewBinding(PropertyStrengthEditActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or has
    // the wrong view type, so a layout that drops one of these ids fails as soon as binding runs.
    target.edt_poster_strength = Utils.findRequiredViewAsType(source, R.id.edt_poster_strength, "field 'edt_poster_strength'", EditText.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.tv_label_property = Utils.findRequiredViewAsType(source, R.id.tv_label_property, "field 'tv_label_property'", TextView.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_property_strength = Utils.findRequiredViewAsType(source, R.id.ll_property_strength, "field 'll_property_strength'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyStrengthEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_poster_strength = null;
    target.tv_length = null;
    target.tv_label_property = null;
    target.view_line = null;
    target.ll_property_strength = null;
    target.btn_submit = null;
  }
}
