/*
 * Binds CustomerTabFragment's annotated views: inject looks up sv_content and rooftop_view in the
 * source, casting sv_content to its field type, and fails with the quoted field description if
 * either view is missing. reset sets both fields back to null.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class CustomerTabFragment$$ViewInjector<T extends CustomerTabFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.sv_content = finder.castView((View) finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'"), R.id.sv_content, "field 'sv_content'");
        target.roofView = finder.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
    }

    @Override
    public void reset(T target) {
        target.sv_content = null;
        target.roofView = null;
    }

}
