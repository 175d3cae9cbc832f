/*
 * Binds the required noData view of a system message fragment to its FrameLayout field after the
 * parent list-fragment binding runs, and clears it again on reset after the parent clears its own
 * fields.
 */
package com.quavanor.app.fddmvp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class SystemMessageFragment$$ViewInjector<T extends SystemMessageFragment> extends FddBaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.noData, "field 'noData'"), R.id.noData, "field 'noData'");
    target.noData = (FrameLayout) view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.noData = null;
  }
}
