/*
 * Binds the loading overlay, spinner and failure overlay of NewHouseGuideCustomerFragment after
 * the base recycler bindings, and clears them on unbind. findRequiredViewAsType throws if an id is
 * missing from the layout or has a different view type.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class NewHouseGuideCustomerFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private NewHouseGuideCustomerFragment target;

  @UiThread
  public NewHouseGuideCustomerFragment_ViewBinding(NewHouseGuideCustomerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingContent'", FrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'mLoadingView'", ImageView.class);
    target.mFailedContent = Utils.findRequiredViewAsType(source, R.id.loadFailed, "field 'mFailedContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewHouseGuideCustomerFragment target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, and super.unbind
    // runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingContent = null;
    target.mLoadingView = null;
    target.mFailedContent = null;

    super.unbind();
  }
}
