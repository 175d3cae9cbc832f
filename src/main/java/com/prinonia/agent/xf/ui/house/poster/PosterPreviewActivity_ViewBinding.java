/*
 * Connects PosterPreviewActivity's two view fields to the views with ids poster_preview and
 * iv_preview, and clears them on unbind. The single-argument constructor searches from the
 * window's decor view. findRequiredViewAsType throws if a view is absent or has another type.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.house.poster.widget.PosterPreviewLayout;

public class PosterPreviewActivity_ViewBinding implements Unbinder {

    private PosterPreviewActivity target;

    @UiThread
    public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target) {
        // Delegates to the two-argument constructor using the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target, View source) {
        this.target = target;

        target.mPosterPreviewLayout = Utils.findRequiredViewAsType(source, R.id.poster_preview, "field 'mPosterPreviewLayout'", PosterPreviewLayout.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mPreviewView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterPreviewActivity target = this.target;
        // An unbinder works only once, and a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPosterPreviewLayout = null;
        target.mPreviewView = null;
    }

}
