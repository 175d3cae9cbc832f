/*
 * Binds the six view fields of HmImagePreviewActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given.
 */
package com.quavanor.house.tools.ui.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HmImagePreviewActivity_ViewBinding implements Unbinder {
  private HmImagePreviewActivity target;

  @UiThread
  public HmImagePreviewActivity_ViewBinding(HmImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HmImagePreviewActivity_ViewBinding(HmImagePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong view
    // type, so a layout that lacks any of these views fails here.
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_pictures_num = Utils.findRequiredViewAsType(source, R.id.tv_pictures_num, "field 'tv_pictures_num'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.iv_right_select = Utils.findRequiredViewAsType(source, R.id.iv_right_select, "field 'iv_right_select'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HmImagePreviewActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees that the
    // bindings are already gone.
    this.target = null;

    target.vp_images = null;
    target.ll_bottom = null;
    target.tv_pictures_num = null;
    target.tv_finish = null;
    target.iv_right_select = null;
    target.llRight = null;
  }
}
