/*
 * Binds the photo grid RecyclerView and the empty-state view of ChoosePosterPropertyPhotoFragment
 * through ButterKnife. inject looks up each required view by id in the source and assigns it, and
 * reset sets both fields back to null.
 */
package com.quavanor.app.fddmvp.fragment.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class ChoosePosterPropertyPhotoFragment$$ViewInjector<T extends ChoosePosterPropertyPhotoFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.rv_photo_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_photo_list, "field 'rv_photo_list'"), R.id.rv_photo_list, "field 'rv_photo_list'");
    target.noData = (View) finder.findRequiredView(source, R.id.noData, "field 'noData'");
  }

  @Override
  public void reset(T target) {
    target.rv_photo_list = null;
    target.noData = null;
  }
}
