/*
 * Binds the poster editing screen's views to its fields and later releases them. inject looks up
 * each layout id in the given source and stores the view in the field of the same name on the
 * target, casting it to that field's type; reset clears the same 20 fields. A binding call would
 * run inject after the layout exists and reset when the views are no longer needed. The field list
 * here must match the @InjectView fields declared on PosterEditActivity.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

/**
 * The bound type T must be PosterEditActivity or a subclass, because inject and reset write that
 * class's view fields directly.
 */
public class PosterEditActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.activity.poster.PosterEditActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines finds a required view and then casts it. The quoted description names the
     * target field rather than the id, so 'fl_loading_failed' is paired with R.id.loadFailed and
     * 'btn_reload' with R.id.btnReLoad. The description only shows up in the failure message when
     * the id is absent or the view has the wrong type. All 20 lookups are required, so the layout
     * must contain every id.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sl_content, "field 'sl_content'");
        target.sl_content = finder.castView(view, R.id.sl_content, "field 'sl_content'");
        view = finder.findRequiredView(source, R.id.loadFailed, "field 'fl_loading_failed'");
        target.fl_loading_failed = finder.castView(view, R.id.loadFailed, "field 'fl_loading_failed'");
        view = finder.findRequiredView(source, R.id.btnReLoad, "field 'btn_reload'");
        target.btn_reload = finder.castView(view, R.id.btnReLoad, "field 'btn_reload'");
        view = finder.findRequiredView(source, R.id.tv_property_name, "field 'tv_property_name'");
        target.tv_property_name = finder.castView(view, R.id.tv_property_name, "field 'tv_property_name'");
        view = finder.findRequiredView(source, R.id.btn_select_property, "field 'btn_select_property'");
        target.btn_select_property = finder.castView(view, R.id.btn_select_property, "field 'btn_select_property'");
        view = finder.findRequiredView(source, R.id.ll_pictures, "field 'll_pictures'");
        target.ll_pictures = finder.castView(view, R.id.ll_pictures, "field 'll_pictures'");
        view = finder.findRequiredView(source, R.id.fl_image_two, "field 'fl_image_two'");
        target.fl_image_two = finder.castView(view, R.id.fl_image_two, "field 'fl_image_two'");
        view = finder.findRequiredView(source, R.id.fl_image_three, "field 'fl_image_three'");
        target.fl_image_three = finder.castView(view, R.id.fl_image_three, "field 'fl_image_three'");
        view = finder.findRequiredView(source, R.id.iv_project_image_1, "field 'iv_project_image_1'");
        target.iv_project_image_1 = finder.castView(view, R.id.iv_project_image_1, "field 'iv_project_image_1'");
        view = finder.findRequiredView(source, R.id.iv_project_image_2, "field 'iv_project_image_2'");
        target.iv_project_image_2 = finder.castView(view, R.id.iv_project_image_2, "field 'iv_project_image_2'");
        view = finder.findRequiredView(source, R.id.iv_project_image_3, "field 'iv_project_image_3'");
        target.iv_project_image_3 = finder.castView(view, R.id.iv_project_image_3, "field 'iv_project_image_3'");
        // view_line_center is declared as a plain View, so it is assigned without castView;
        // view_line_above_strength below is handled the same way.
        view = finder.findRequiredView(source, R.id.view_line_center, "field 'view_line_center'");
        target.view_line_center = view;
        view = finder.findRequiredView(source, R.id.edt_poster_theme, "field 'edt_poster_theme'");
        target.edt_poster_theme = finder.castView(view, R.id.edt_poster_theme, "field 'edt_poster_theme'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
        target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view = finder.findRequiredView(source, R.id.rl_property_info, "field 'rl_property_info'");
        target.rl_property_info = finder.castView(view, R.id.rl_property_info, "field 'rl_property_info'");
        view = finder.findRequiredView(source, R.id.tv_property_info, "field 'tv_property_info'");
        target.tv_property_info = finder.castView(view, R.id.tv_property_info, "field 'tv_property_info'");
        view = finder.findRequiredView(source, R.id.view_line_above_strength, "field 'view_line_above_strength'");
        target.view_line_above_strength = view;
        view = finder.findRequiredView(source, R.id.rl_property_strength, "field 'rl_property_strength'");
        target.rl_property_strength = finder.castView(view, R.id.rl_property_strength, "field 'rl_property_strength'");
        view = finder.findRequiredView(source, R.id.tv_property_strength, "field 'tv_property_strength'");
        target.tv_property_strength = finder.castView(view, R.id.tv_property_strength, "field 'tv_property_strength'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    }

    /**
     * Nulls every field that inject set, in the same order, so the target keeps no references to
     * the old views. Any field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.sl_content = null;
        target.fl_loading_failed = null;
        target.btn_reload = null;
        target.tv_property_name = null;
        target.btn_select_property = null;
        target.ll_pictures = null;
        target.fl_image_two = null;
        target.fl_image_three = null;
        target.iv_project_image_1 = null;
        target.iv_project_image_2 = null;
        target.iv_project_image_3 = null;
        target.view_line_center = null;
        target.edt_poster_theme = null;
        target.iv_clear = null;
        target.rl_property_info = null;
        target.tv_property_info = null;
        target.view_line_above_strength = null;
        target.rl_property_strength = null;
        target.tv_property_strength = null;
        target.btn_submit = null;
    }
}
