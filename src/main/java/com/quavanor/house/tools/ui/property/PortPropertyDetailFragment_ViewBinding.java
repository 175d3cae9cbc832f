/*
 * Binds the optional add_more ImageView of PortPropertyDetailFragment on top of the base fragment
 * bindings, leaving it null when the layout lacks that view, and clears it again in unbind.
 */
package com.quavanor.house.tools.ui.property;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.fragment.FddBaseFragment_ViewBinding;

public class PortPropertyDetailFragment_ViewBinding extends FddBaseFragment_ViewBinding {
  private PortPropertyDetailFragment target;

  @UiThread
  public PortPropertyDetailFragment_ViewBinding(PortPropertyDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.add_more = Utils.findOptionalViewAsType(source, R.id.add_more, "field 'add_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    PortPropertyDetailFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_more = null;

    super.unbind();
  }
}
