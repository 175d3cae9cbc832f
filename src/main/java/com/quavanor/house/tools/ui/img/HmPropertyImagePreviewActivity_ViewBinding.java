/*
 * Connects the activity's fields to the views of its layout and routes clicks on the left view to
 * onLeft. The constructor looks up each required view by id, stores it in the activity, and keeps
 * the left view so unbind can detach its listener. unbind clears every field the constructor set
 * and may run only once; a second call throws IllegalStateException.
 */
package com.quavanor.house.tools.ui.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HmPropertyImagePreviewActivity_ViewBinding implements Unbinder {
  private HmPropertyImagePreviewActivity target;

  private View leftView;

  @UiThread
  public HmPropertyImagePreviewActivity_ViewBinding(HmPropertyImagePreviewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HmPropertyImagePreviewActivity_ViewBinding(final HmPropertyImagePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.ll_image_indoor = Utils.findRequiredViewAsType(source, R.id.ll_image_indoor, "field 'll_image_indoor'", LinearLayout.class);
    target.rcy_image_indoor = Utils.findRequiredViewAsType(source, R.id.rcy_image_indoor, "field 'rcy_image_indoor'", RecyclerView.class);
    target.ll_image_door = Utils.findRequiredViewAsType(source, R.id.ll_image_door, "field 'll_image_door'", LinearLayout.class);
    target.rcy_image_door = Utils.findRequiredViewAsType(source, R.id.rcy_image_door, "field 'rcy_image_door'", RecyclerView.class);
    target.ll_image_estate = Utils.findRequiredViewAsType(source, R.id.ll_image_estate, "field 'll_image_estate'", LinearLayout.class);
    target.rcy_image_estate = Utils.findRequiredViewAsType(source, R.id.rcy_image_estate, "field 'rcy_image_estate'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onLeft'");
    leftView = view;
    // The debouncing listener ignores further clicks until it re-arms, so a quick double tap calls
    // onLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HmPropertyImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_image_indoor = null;
    target.rcy_image_indoor = null;
    target.ll_image_door = null;
    target.rcy_image_door = null;
    target.ll_image_estate = null;
    target.rcy_image_estate = null;
    target.tvTitle = null;

    // Removing the listener drops the listener's reference to the activity along with the stored
    // view.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
