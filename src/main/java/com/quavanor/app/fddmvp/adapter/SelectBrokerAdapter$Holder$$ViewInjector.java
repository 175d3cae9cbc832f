/*
 * Binds the two row views of a SelectBrokerAdapter.Holder. inject looks up the agent info text and
 * the divider under the given source and stores them in the holder's fields, and reset sets both
 * fields back to null.
 */
package com.quavanor.app.fddmvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class SelectBrokerAdapter$Holder$$ViewInjector<T extends SelectBrokerAdapter.Holder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_agent_info, "field 'mInfo'");
        target.mInfo = (TextView) finder.castView(view, R.id.tv_agent_info, "field 'mInfo'");
        view = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        target.mDivider = view;
    }

    @Override
    public void reset(T target) {
        target.mInfo = null;
        target.mDivider = null;
    }
}
