/*
 * ButterKnife injector for ImageAdapter.Holder: inject finds the required iv_certificate view and
 * casts it into iv, and reset nulls that field.
 */
package com.quavanor.app.fddmvp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class ImageAdapter$Holder$$ViewInjector<T extends ImageAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_certificate, "field 'iv'"), R.id.iv_certificate, "field 'iv'");
  }

  @Override
  public void reset(T target) {
    target.iv = null;
  }
}
