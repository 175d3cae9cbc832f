/*
 * Connects a PosterEditPropertyInfoActivity to its RecyclerView, content layout and submit button
 * by id, and clears those fields on unbind. Each lookup fails with an exception if the id is
 * missing or has the wrong class. The one-argument constructor uses the window's decor view, so
 * the content view must already be set.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PosterEditPropertyInfoActivity_ViewBinding implements Unbinder {
  private PosterEditPropertyInfoActivity target;

  @UiThread
  public PosterEditPropertyInfoActivity_ViewBinding(PosterEditPropertyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterEditPropertyInfoActivity_ViewBinding(PosterEditPropertyInfoActivity target,
      View source) {
    this.target = target;

    target.rv_property_info = Utils.findRequiredViewAsType(source, R.id.rv_property_info, "field 'rv_property_info'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterEditPropertyInfoActivity target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_property_info = null;
    target.ll_content = null;
    target.btn_submit = null;
  }
}
