/*
 * Binds PosterThemeCollectActivity's theme input box and submit button by id: inject finds each as
 * a required view, casts it and assigns it to its field, and reset sets both fields to null.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PosterThemeCollectActivity$$ViewInjector<T extends PosterThemeCollectActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_poster_theme, "field 'edt_poster_theme'");
        target.edt_poster_theme = finder.castView(view, R.id.edt_poster_theme, "field 'edt_poster_theme'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    }

    /**
     * Nulls the two fields inject assigned.
     */
    @Override public void reset(T target) {
        target.edt_poster_theme = null;
        target.btn_submit = null;
    }
}
