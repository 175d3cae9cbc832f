/*
 * Binds HousePosterFragment's recycler_view field to the required R.id.recycler_view view through
 * ButterKnife on inject, and sets it back to null on reset.
 */
package com.quavanor.app.fddmvp.fragment.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class HousePosterFragment$$ViewInjector<T extends HousePosterFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.recycler_view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
  }

  @Override
  public void reset(T target) {
    target.recycler_view = null;
  }
}
