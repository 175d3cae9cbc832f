/*
 * Binds the list view and empty-state frame of MyStorePropertyManageFragment on top of the base
 * state-fragment bindings. inject requires each id to be present and casts it into the field.
 * reset clears the base bindings first and then nulls both fields.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.fragment.FddBaseStateFragment$$ViewInjector;
import com.quavanor.mobile.agent.R;

public class MyStorePropertyManageFragment$$ViewInjector<T extends MyStorePropertyManageFragment> extends FddBaseStateFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.lv_list = null;
    target.noData = null;
  }
}
