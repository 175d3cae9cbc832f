/*
 * Connects PosterPropertyInfoEditActivity's six LinearLayout fields and its submit Button to views
 * looked up by id, and clears them again on unbind. The single-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor can search any given view
 * tree. Each lookup throws if the id is missing or the view has another type, so the layout must
 * hold all seven ids. unbind works once only, and a second call throws IllegalStateException.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PosterPropertyInfoEditActivity_ViewBinding implements Unbinder {

    private PosterPropertyInfoEditActivity target;

    @UiThread
    public PosterPropertyInfoEditActivity_ViewBinding(PosterPropertyInfoEditActivity target) {
        // Searching from the decor view covers the activity's entire content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterPropertyInfoEditActivity_ViewBinding(PosterPropertyInfoEditActivity target, View source) {
        this.target = target;

        // The message string names the field, so a failed lookup shows which binding was not
        // found.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_open_time = Utils.findRequiredViewAsType(source, R.id.ll_open_time, "field 'll_open_time'", LinearLayout.class);
        target.ll_district = Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'll_district'", LinearLayout.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.ll_flat_types = Utils.findRequiredViewAsType(source, R.id.ll_flat_types, "field 'll_flat_types'", LinearLayout.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterPropertyInfoEditActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the activity no longer holds references to the views
        // after unbinding.
        target.ll_content = null;
        target.ll_open_time = null;
        target.ll_district = null;
        target.ll_price = null;
        target.ll_flat_types = null;
        target.ll_area = null;
        target.btn_submit = null;
    }

}
