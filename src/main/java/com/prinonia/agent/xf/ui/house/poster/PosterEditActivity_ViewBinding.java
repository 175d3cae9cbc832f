/*
 * Connects a PosterEditActivity to its views. The constructor looks up each view by id under a
 * root view and stores it in the matching field of the activity. unbind later clears those fields
 * and releases the activity. A binding object can be unbound only once. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view has been set, or the lookups will fail.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PosterEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a second unbind is detected.
   */
  private PosterEditActivity target;

  @UiThread
  public PosterEditActivity_ViewBinding(PosterEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterEditActivity_ViewBinding(PosterEditActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to have the stated class; if not, Butter Knife
    // throws an exception whose message includes the quoted field description.
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollView.class);
    // The view ids do not always match the field names: this field comes from R.id.loadFailed, and
    // btn_reload comes from R.id.btnReLoad.
    target.fl_loading_failed = Utils.findRequiredViewAsType(source, R.id.loadFailed, "field 'fl_loading_failed'", FrameLayout.class);
    // btn_reload is bound as a LinearLayout, not a Button, so the layout must declare that id on a
    // LinearLayout or a subclass.
    target.btn_reload = Utils.findRequiredViewAsType(source, R.id.btnReLoad, "field 'btn_reload'", LinearLayout.class);
    target.tv_property_name = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tv_property_name'", TextView.class);
    target.btn_select_property = Utils.findRequiredViewAsType(source, R.id.btn_select_property, "field 'btn_select_property'", Button.class);
    target.ll_pictures = Utils.findRequiredViewAsType(source, R.id.ll_pictures, "field 'll_pictures'", LinearLayout.class);
    target.fl_image_two = Utils.findRequiredViewAsType(source, R.id.fl_image_two, "field 'fl_image_two'", FrameLayout.class);
    target.fl_image_three = Utils.findRequiredViewAsType(source, R.id.fl_image_three, "field 'fl_image_three'", FrameLayout.class);
    target.iv_project_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_project_image_1, "field 'iv_project_image_1'", ImageView.class);
    target.iv_project_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_project_image_2, "field 'iv_project_image_2'", ImageView.class);
    target.iv_project_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_project_image_3, "field 'iv_project_image_3'", ImageView.class);
    // The two divider views are looked up without a type check and are stored as plain View.
    target.view_line_center = Utils.findRequiredView(source, R.id.view_line_center, "field 'view_line_center'");
    target.edt_poster_theme = Utils.findRequiredViewAsType(source, R.id.edt_poster_theme, "field 'edt_poster_theme'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.rl_property_info = Utils.findRequiredViewAsType(source, R.id.rl_property_info, "field 'rl_property_info'", RelativeLayout.class);
    target.tv_property_info = Utils.findRequiredViewAsType(source, R.id.tv_property_info, "field 'tv_property_info'", TextView.class);
    target.view_line_above_strength = Utils.findRequiredView(source, R.id.view_line_above_strength, "field 'view_line_above_strength'");
    target.rl_property_strength = Utils.findRequiredViewAsType(source, R.id.rl_property_strength, "field 'rl_property_strength'", RelativeLayout.class);
    target.tv_property_strength = Utils.findRequiredViewAsType(source, R.id.tv_property_strength, "field 'tv_property_strength'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field first, so any later unbind call hits the
    // null check and throws.
    PosterEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity keeps no references to views
    // after unbinding.
    target.sl_content = null;
    target.fl_loading_failed = null;
    target.btn_reload = null;
    target.tv_property_name = null;
    target.btn_select_property = null;
    target.ll_pictures = null;
    target.fl_image_two = null;
    target.fl_image_three = null;
    target.iv_project_image_1 = null;
    target.iv_project_image_2 = null;
    target.iv_project_image_3 = null;
    target.view_line_center = null;
    target.edt_poster_theme = null;
    target.iv_clear = null;
    target.rl_property_info = null;
    target.tv_property_info = null;
    target.view_line_above_strength = null;
    target.rl_property_strength = null;
    target.tv_property_strength = null;
    target.btn_submit = null;
  }
}
