/*
 * Connects BestVillageActivity's two @InjectView fields to their views. inject looks up
 * R.id.listView and R.id.btn_add_village in source, fails if either is missing, and assigns the
 * cast views. reset sets both fields back to null.
 */
package com.quavanor.app.fddmvp.activity.bestvillage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class BestVillageActivity$$ViewInjector<T extends BestVillageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name text is only used in the message when the lookup fails.
    view = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mVillageListView'"), R.id.listView, "field 'mVillageListView'");
    target.mVillageListView = (ListView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.btn_add_village, "field 'mAddVillageView'"), R.id.btn_add_village, "field 'mAddVillageView'");
    target.mAddVillageView = (TextView) view;
  }

  /**
   * After reset, any use of the two fields before the next inject gets null.
   */
  @Override public void reset(T target) {
    target.mVillageListView = null;
    target.mAddVillageView = null;
  }
}
