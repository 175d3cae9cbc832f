/*
 * Binds PosterPreviewActivity's two views by id: inject looks up the poster layout and the preview
 * image as required views, casts each to its field's type and assigns it, and reset sets both
 * fields back to null.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PosterPreviewActivity$$ViewInjector<T extends PosterPreviewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreviewLayout'");
        target.mPosterPreviewLayout = finder.castView(view, R.id.poster_preview, "field 'mPosterPreviewLayout'");
        view = finder.findRequiredView(source, R.id.iv_preview, "field 'mPreviewView'");
        target.mPreviewView = finder.castView(view, R.id.iv_preview, "field 'mPreviewView'");
    }

    /**
     * Clears exactly the two fields inject set, dropping the activity's references to those views.
     */
    @Override public void reset(T target) {
        target.mPosterPreviewLayout = null;
        target.mPreviewView = null;
    }
}
