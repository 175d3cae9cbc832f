/*
 * Attaches the image view of an ImageAdapter row holder to its iv field and detaches it again on
 * unbind.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class ImageAdapter$Holder_ViewBinding implements Unbinder {
  private ImageAdapter.Holder target;

  @UiThread
  public ImageAdapter$Holder_ViewBinding(ImageAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id, naming the field
    // in its message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.Holder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
