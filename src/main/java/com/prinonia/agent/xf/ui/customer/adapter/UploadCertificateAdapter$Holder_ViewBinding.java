/*
 * Connects the picture view and the delete area of an UploadCertificateAdapter row holder to its
 * fields, and clears them on unbind.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class UploadCertificateAdapter$Holder_ViewBinding implements Unbinder {
  private UploadCertificateAdapter.Holder target;

  @UiThread
  public UploadCertificateAdapter$Holder_ViewBinding(UploadCertificateAdapter.Holder target,
      View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id, so the layout returned by
    // getItemLayoutId must contain both views.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPic'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCertificateAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.rlDelete = null;
  }
}
