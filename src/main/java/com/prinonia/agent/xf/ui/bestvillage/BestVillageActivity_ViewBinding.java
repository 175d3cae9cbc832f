/*
 * Connects BestVillageActivity's six view fields to views found by id under a source view, and
 * sets them back to null on unbind.
 */
package com.prinonia.agent.xf.ui.bestvillage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class BestVillageActivity_ViewBinding implements Unbinder {
  private BestVillageActivity target;

  @UiThread
  public BestVillageActivity_ViewBinding(BestVillageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestVillageActivity_ViewBinding(BestVillageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so every
    // field bound here is non-null afterwards.
    target.mVillageListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mVillageListView'", ListView.class);
    target.mAddVillageView = Utils.findRequiredViewAsType(source, R.id.btn_add_village, "field 'mAddVillageView'", TextView.class);
    target.ll_xf = Utils.findRequiredViewAsType(source, R.id.ll_xf, "field 'll_xf'", LinearLayout.class);
    target.tv_esf_tip = Utils.findRequiredViewAsType(source, R.id.tv_esf_tip, "field 'tv_esf_tip'", TextView.class);
    target.mVillageXfListView = Utils.findRequiredViewAsType(source, R.id.listView_xf, "field 'mVillageXfListView'", ListView.class);
    target.mAddXfVillageView = Utils.findRequiredViewAsType(source, R.id.btn_add_village_xf, "field 'mAddXfVillageView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestVillageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVillageListView = null;
    target.mAddVillageView = null;
    target.ll_xf = null;
    target.tv_esf_tip = null;
    target.mVillageXfListView = null;
    target.mAddXfVillageView = null;
  }
}
