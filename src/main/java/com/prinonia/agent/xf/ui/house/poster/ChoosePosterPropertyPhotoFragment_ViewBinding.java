/*
 * Connects ChoosePosterPropertyPhotoFragment's grid and empty-state fields to their views under a
 * given root view, and clears them again on unbind.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class ChoosePosterPropertyPhotoFragment_ViewBinding implements Unbinder {
    private ChoosePosterPropertyPhotoFragment target;

    @UiThread
    public ChoosePosterPropertyPhotoFragment_ViewBinding(ChoosePosterPropertyPhotoFragment target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is missing from the source view, so the layout
        // must contain both ids.
        target.rv_photo_list = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rv_photo_list'", RecyclerView.class);
        target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePosterPropertyPhotoFragment target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_photo_list = null;
        target.noData = null;
    }
}
