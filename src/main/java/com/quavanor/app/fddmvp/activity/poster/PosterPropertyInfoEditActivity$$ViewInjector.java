/*
 * Binds seven required views of PosterPropertyInfoEditActivity's layout by id: the content
 * container, the open time, district, price, flat type and area rows, and the submit button.
 * inject finds each view, casts it to its field's type and assigns it, and reset sets all seven
 * fields back to null.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PosterPropertyInfoEditActivity$$ViewInjector<T extends PosterPropertyInfoEditActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when an id is absent, so every
        // one of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
        view = finder.findRequiredView(source, R.id.ll_open_time, "field 'll_open_time'");
        target.ll_open_time = finder.castView(view, R.id.ll_open_time, "field 'll_open_time'");
        view = finder.findRequiredView(source, R.id.ll_district, "field 'll_district'");
        target.ll_district = finder.castView(view, R.id.ll_district, "field 'll_district'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
        view = finder.findRequiredView(source, R.id.ll_flat_types, "field 'll_flat_types'");
        target.ll_flat_types = finder.castView(view, R.id.ll_flat_types, "field 'll_flat_types'");
        view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
        target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    }

    /**
     * Nulls the same seven fields inject set, releasing the activity's references to those views.
     */
    @Override public void reset(T target) {
        target.ll_content = null;
        target.ll_open_time = null;
        target.ll_district = null;
        target.ll_price = null;
        target.ll_flat_types = null;
        target.ll_area = null;
        target.btn_submit = null;
    }
}
