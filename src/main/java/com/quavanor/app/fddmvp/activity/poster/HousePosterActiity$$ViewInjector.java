/*
 * Binds the four poster-template image fields of HousePosterActiity to their views by id, and
 * clears them on reset. Each lookup throws if the id is absent or the view is not an ImageView, so
 * all four ids must exist in the layout.
 */
package com.quavanor.app.fddmvp.activity.poster;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class HousePosterActiity$$ViewInjector<T extends HousePosterActiity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.iv_poster1 = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_poster1, "field 'iv_poster1'"), R.id.iv_poster1, "field 'iv_poster1'");
        target.iv_poster2 = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_poster2, "field 'iv_poster2'"), R.id.iv_poster2, "field 'iv_poster2'");
        target.iv_poster3 = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_poster3, "field 'iv_poster3'"), R.id.iv_poster3, "field 'iv_poster3'");
        target.iv_poster4 = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_poster4, "field 'iv_poster4'"), R.id.iv_poster4, "field 'iv_poster4'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is nulled here, so no views remain referenced after reset.
        target.iv_poster1 = null;
        target.iv_poster2 = null;
        target.iv_poster3 = null;
        target.iv_poster4 = null;
    }
}
