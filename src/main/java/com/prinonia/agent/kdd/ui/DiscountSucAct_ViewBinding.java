/*
 * Connects DiscountSucAct to its layout by injecting its two text views and wiring the submit
 * button to onSubmit(). unbind() clears both fields, detaches the click listener and drops the
 * target, and a second unbind() throws IllegalStateException.
 */
package com.prinonia.agent.kdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.kdd.R;

public class DiscountSucAct_ViewBinding implements Unbinder {
    private DiscountSucAct target;

    private View view2131492941;

    @UiThread
    public DiscountSucAct_ViewBinding(DiscountSucAct target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountSucAct_ViewBinding(final DiscountSucAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not a TextView.
        target.tv_zhushou_value = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_value, "field 'tv_zhushou_value'", TextView.class);
        target.tv_garrison_title = Utils.findRequiredViewAsType(source, R.id.tv_garrison_title, "field 'tv_garrison_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmit'");
        // Kept in a field so unbind() can remove the listener later.
        view2131492941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountSucAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_zhushou_value = null;
        target.tv_garrison_title = null;

        view2131492941.setOnClickListener(null);
        view2131492941 = null;
    }
}
