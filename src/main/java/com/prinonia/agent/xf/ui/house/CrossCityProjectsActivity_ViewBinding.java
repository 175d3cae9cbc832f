/*
 * Binds the title-bar view of CrossCityProjectsActivity from a root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as the root, and
 * findRequiredView fails if rooftop_view is not in that tree. unbind can run only once: a second
 * call throws, because target has already been set to null.
 */
package com.prinonia.agent.xf.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class CrossCityProjectsActivity_ViewBinding implements Unbinder {
    private CrossCityProjectsActivity target;

    @UiThread
    public CrossCityProjectsActivity_ViewBinding(CrossCityProjectsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossCityProjectsActivity_ViewBinding(CrossCityProjectsActivity target, View source) {
        this.target = target;

        target.mRooftopView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'mRooftopView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossCityProjectsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRooftopView = null;
    }
}
