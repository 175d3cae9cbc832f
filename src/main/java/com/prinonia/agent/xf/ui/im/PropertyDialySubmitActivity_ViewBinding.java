/*
 * Binds the nine annotated views of PropertyDialySubmitActivity by resource id into its fields,
 * failing with an error that names the field when a required view is missing. unbind sets all of
 * them back to null, and this can be done only once.
 */
package com.prinonia.agent.xf.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PropertyDialySubmitActivity_ViewBinding implements Unbinder {
  private PropertyDialySubmitActivity target;

  @UiThread
  public PropertyDialySubmitActivity_ViewBinding(PropertyDialySubmitActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDialySubmitActivity_ViewBinding(PropertyDialySubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is absent or of the wrong class,
    // rather than leaving the field null.
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.left, "field 'rl_left'", RelativeLayout.class);
    target.roofView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.ll_select_property = Utils.findRequiredViewAsType(source, R.id.ll_select_property, "field 'll_select_property'", LinearLayout.class);
    target.tv_property_name = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tv_property_name'", TextView.class);
    target.edt_poster_strength = Utils.findRequiredViewAsType(source, R.id.edt_poster_strength, "field 'edt_poster_strength'", EditText.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDialySubmitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.roofView = null;
    target.tvTitle = null;
    target.right = null;
    target.ll_select_property = null;
    target.tv_property_name = null;
    target.edt_poster_strength = null;
    target.tv_length = null;
    target.rv_images = null;
  }
}
