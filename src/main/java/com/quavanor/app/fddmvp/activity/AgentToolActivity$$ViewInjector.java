/*
 * Binds and unbinds the rcy_content list of an AgentToolActivity: inject looks the view up by id
 * through the finder, which treats it as required, and casts it into the field, while reset sets
 * that field back to null.
 */
package com.quavanor.app.fddmvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class AgentToolActivity$$ViewInjector<T extends AgentToolActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rcy_content, "field 'rcy_content'");
        target.rcy_content = (RecyclerView) finder.castView(view, R.id.rcy_content, "field 'rcy_content'");
    }

    @Override
    public void reset(T target) {
        target.rcy_content = null;
    }
}
