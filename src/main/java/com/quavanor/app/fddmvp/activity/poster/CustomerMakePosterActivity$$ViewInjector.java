/*
 * Binds the eight annotated view fields of CustomerMakePosterActivity to views by id, and clears
 * them again. inject looks up each id in source and casts the view to the field's type. reset sets
 * every field back to null, so no views are held afterwards.
 */
package com.quavanor.app.fddmvp.activity.poster;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class CustomerMakePosterActivity$$ViewInjector<T extends CustomerMakePosterActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type. Each id here must therefore exist in the layout with a
        // matching widget class.
        target.fl_background = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.fl_background, "field 'fl_background'"), R.id.fl_background, "field 'fl_background'");
        target.tv_done = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'"), R.id.tv_done, "field 'tv_done'");
        target.iv_photo = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'"), R.id.iv_photo, "field 'iv_photo'");
        target.et_name = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.et_price = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_price, "field 'et_price'"), R.id.et_price, "field 'et_price'");
        target.et_area = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_area, "field 'et_area'"), R.id.et_area, "field 'et_area'");
        target.et_dec = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_dec, "field 'et_dec'"), R.id.et_dec, "field 'et_dec'");
        target.et_feture = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_feture, "field 'et_feture'"), R.id.et_feture, "field 'et_feture'");
    }

    @Override
    public void reset(T target) {
        // Clearing must cover every field set in inject, or the old views stay referenced.
        target.fl_background = null;
        target.tv_done = null;
        target.iv_photo = null;
        target.et_name = null;
        target.et_price = null;
        target.et_area = null;
        target.et_dec = null;
        target.et_feture = null;
    }
}
