/*
 * Connects HouseGalleryActivity to its views: it fills tv_number and routes clicks on the browse
 * and submit views to imgBrowse and onSubmit through debouncing listeners. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set.
 * unbind clears the field and both listeners and may run only once.
 */
package com.quavanor.house.tools.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HouseGalleryActivity_ViewBinding implements Unbinder {
  private HouseGalleryActivity target;

  /**
   * Kept so that unbind can detach its listener.
   */
  private View view2131493516;

  private View view2131493521;

  @UiThread
  public HouseGalleryActivity_ViewBinding(HouseGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseGalleryActivity_ViewBinding(final HouseGalleryActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, binding fails with an exception that names the field.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hosue_img_browse, "method 'imgBrowse'");
    view2131493516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBrowse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_img_submit, "method 'onSubmit'");
    view2131493521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGalleryActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;

    view2131493516.setOnClickListener(null);
    view2131493516 = null;
    view2131493521.setOnClickListener(null);
    view2131493521 = null;
  }
}
