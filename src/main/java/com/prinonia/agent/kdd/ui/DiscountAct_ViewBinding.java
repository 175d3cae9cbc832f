/*
 * Connects DiscountAct to its layout. The constructor finds the coupon field and submit button,
 * injects the field into the activity and routes button clicks to onSubmit(). unbind() reverses
 * this so the views and listener no longer reference the activity.
 */
package com.prinonia.agent.kdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.kdd.R;

public class DiscountAct_ViewBinding implements Unbinder {
    private DiscountAct target;

    private View view2131492941;

    @UiThread
    public DiscountAct_ViewBinding(DiscountAct target) {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountAct_ViewBinding(final DiscountAct target, View source) {
        this.target = target;

        View view;
        target.ev_discount_no = Utils.findRequiredViewAsType(source, R.id.edit_discount_no, "field 'ev_discount_no'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmit'");
        view2131492941 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap does not call onSubmit twice.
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
        DiscountAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ev_discount_no = null;

        view2131492941.setOnClickListener(null);
        view2131492941 = null;
    }
}
