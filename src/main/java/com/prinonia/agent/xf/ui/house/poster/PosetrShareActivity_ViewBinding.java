/*
 * Connects PosetrShareActivity's two share labels and its make-again button to their views by id.
 * unbind clears those fields again. The one-argument constructor searches from the window's decor
 * view, and the two-argument constructor searches any given root. Each lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PosetrShareActivity_ViewBinding implements Unbinder {
    private PosetrShareActivity target;

    @UiThread
    public PosetrShareActivity_ViewBinding(PosetrShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosetrShareActivity_ViewBinding(PosetrShareActivity target, View source) {
        this.target = target;

        target.tv_share_weixin = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'tv_share_weixin'", TextView.class);
        target.tv_share_moments = Utils.findRequiredViewAsType(source, R.id.tv_share_moments, "field 'tv_share_moments'", TextView.class);
        target.btn_again = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btn_again'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosetrShareActivity target = this.target;
        // A second call throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The three fields set in the constructor are reset to null here.
        target.tv_share_weixin = null;
        target.tv_share_moments = null;
        target.btn_again = null;
    }
}
