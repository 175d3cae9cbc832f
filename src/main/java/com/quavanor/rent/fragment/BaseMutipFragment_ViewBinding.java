/*
 * ButterKnife binder that fills the swipe layout and recycler fields of a BaseMutipFragment from a
 * source view and clears them again on unbind.
 */
package com.quavanor.rent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanor.rent.R;

public class BaseMutipFragment_ViewBinding implements Unbinder {
  private BaseMutipFragment target;

  @UiThread
  public BaseMutipFragment_ViewBinding(BaseMutipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMutipFragment target = this.target;
    // A second unbind fails here because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
