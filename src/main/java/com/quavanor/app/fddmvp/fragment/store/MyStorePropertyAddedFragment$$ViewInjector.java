/*
 * Binds the save bar and save button of MyStorePropertyAddedFragment on top of the base list
 * bindings. inject looks up each id, failing if the view is absent, and casts it into the target
 * field. reset runs the base reset first and then nulls both fields.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.fragment.FddBaseListFragment$$ViewInjector;
import com.quavanor.mobile.agent.R;

public class MyStorePropertyAddedFragment$$ViewInjector<T extends MyStorePropertyAddedFragment> extends FddBaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_save, "field 'll_save'");
    target.ll_save = finder.castView(view, R.id.ll_save, "field 'll_save'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.ll_save = null;
    target.btnSave = null;
  }
}
