/*
 * Binds the fragment's view fields from the inflated layout, following the pattern of Butter Knife
 * generated bindings, and clears them again on unbind. The base binding runs first, then each
 * field is looked up by id. Only loading is optional; every other lookup is required.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class NewMyFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
    private NewMyFragment target;

    /**
     * The required lookups throw when the id is absent, naming the field in the message. The
     * optional lookup leaves loading null instead.
     */
    @UiThread
    public NewMyFragment_ViewBinding(NewMyFragment target, View source) {
        super(target, source);
        this.target = target;

        target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
        target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
        target.loadEmpty = Utils.findRequiredView(source, R.id.loadEmpty, "field 'loadEmpty'");
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
        target.roofView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.ivBottomLine = Utils.findRequiredView(source, R.id.ivBottomLine, "field 'ivBottomLine'");
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    public void unbind() {
        NewMyFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.pbLoading = null;
        target.loadFailed = null;
        target.loadEmpty = null;
        target.llLeft = null;
        target.roofView = null;
        target.tvTitle = null;
        target.right = null;
        target.ivBottomLine = null;
        target.bottom_line = null;

        // The base bindings are released last, after this class's fields are nulled.
        super.unbind();
    }
}
