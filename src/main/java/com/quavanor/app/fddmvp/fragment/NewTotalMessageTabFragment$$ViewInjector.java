/*
 * Binds the fragment's loading, failure, empty-data, title and header views to its fields through
 * ButterKnife, on top of the views the base recycler injector binds. The inject method calls the
 * superclass first, then looks up each view by id and writes it into the target. The reset method
 * calls the superclass and then nulls the same fields, so inject and reset must keep the same
 * field set.
 */
package com.quavanor.app.fddmvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.base.recyclerview.BaseRecyclerFragment$$ViewInjector;
import com.quavanor.mobile.agent.R;

public class NewTotalMessageTabFragment$$ViewInjector<T extends NewTotalMessageTabFragment> extends BaseRecyclerFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The base injector runs first so the inherited recycler fields are bound before this
        // subclass's own views.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the field in the quoted description when the
        // id is absent from the source layout. So every one of these views must exist in the
        // fragment's layout.
        view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
        // castView checks the found view against the field's declared type and reports the same
        // field description if it does not match.
        target.loading = (FrameLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = (View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        // pbLoading, loadFailed and roofView are plain View fields, so they are assigned without a
        // castView type check.
        target.pbLoading = view;
        view = (View) finder.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
        target.loadFailed = view;
        // This binding uses the id from the support design library's R class rather than the app's
        // own R class. The layout must therefore contain a view with that library id.
        view = (View) finder.findRequiredView(source, android.support.design.R.id.left, "field 'rl_left'");
        target.rl_left = (RelativeLayout) finder.castView(view, android.support.design.R.id.left, "field 'rl_left'");
        view = (View) finder.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
        target.roofView = view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.load_fail_esf_im, "field 'load_fail_esf_im'");
        target.load_fail_esf_im = (FrameLayout) finder.castView(view, R.id.load_fail_esf_im, "field 'load_fail_esf_im'");
        view = (View) finder.findRequiredView(source, R.id.load_noData_esf_im, "field 'load_noData_esf_im'");
        target.load_noData_esf_im = (FrameLayout) finder.castView(view, R.id.load_noData_esf_im, "field 'load_noData_esf_im'");
        view = (View) finder.findRequiredView(source, R.id.load_fail_esf_im_text, "field 'load_fail_esf_im_text'");
        target.load_fail_esf_im_text = (TextView) finder.castView(view, R.id.load_fail_esf_im_text, "field 'load_fail_esf_im_text'");
        view = (View) finder.findRequiredView(source, R.id.load_noData_esf_im_text, "field 'load_noData_esf_im_text'");
        target.load_noData_esf_im_text = (TextView) finder.castView(view, R.id.load_noData_esf_im_text, "field 'load_noData_esf_im_text'");
    }

    @Override
    public void reset(T target) {
        // The superclass clears its own fields first. The lines below null each field that inject
        // set here, so the fragment holds no view after its view is destroyed.
        super.reset(target);
        target.loading = null;
        target.pbLoading = null;
        target.loadFailed = null;
        target.rl_left = null;
        target.roofView = null;
        target.tvTitle = null;
        target.load_fail_esf_im = null;
        target.load_noData_esf_im = null;
        target.load_fail_esf_im_text = null;
        target.load_noData_esf_im_text = null;
    }
}
