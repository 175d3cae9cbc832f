/*
 * Connects PaySucAct's five text view fields and its submit button to views found under a root
 * view. Button clicks are sent to PaySucAct.onSubmit through a debouncing listener. unbind nulls
 * the fields again and removes the click listener. It may be called only once per binding.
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

public class PaySucAct_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields. Setting it to null marks the binding as
     * cleared.
     */
    private PaySucAct target;

    private View submitButton;

    @UiThread
    public PaySucAct_ViewBinding(PaySucAct target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySucAct_ViewBinding(final PaySucAct target, View source) {
        this.target = target;


        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout. The
        // quoted field name appears in that error.
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_zhushou_value = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_value, "field 'tv_zhushou_value'", TextView.class);
        target.tv_garrison_title = Utils.findRequiredViewAsType(source, R.id.tv_garrison_title, "field 'tv_garrison_title'", TextView.class);
        target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
        target.tv_pay_to = Utils.findRequiredViewAsType(source, R.id.tv_pay_to, "field 'tv_pay_to'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmit'");
        // Kept only so unbind can detach the listener later.
        submitButton = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onSubmit once.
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
        PaySucAct target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pay_money = null;
        target.tv_zhushou_value = null;
        target.tv_garrison_title = null;
        target.tv_pay_way = null;
        target.tv_pay_to = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
