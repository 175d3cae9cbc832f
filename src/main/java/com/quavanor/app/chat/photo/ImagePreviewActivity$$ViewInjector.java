/*
 * Binds the preview screen's view fields by resource id and clears them again, following
 * ButterKnife's injector contract. inject looks each view up in source, casts it to the field's
 * type and stores it on target; reset sets the same fields back to null.
 */
package com.quavanor.app.chat.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class ImagePreviewActivity$$ViewInjector<T extends ImagePreviewActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not found in source, and the quoted text names the
        // field both in that error and in a failed cast.
        view = (View) finder.findRequiredView(source, R.id.vp_images, "field 'vp_images'");
        target.vp_images = (ViewPager) finder.castView(view, R.id.vp_images, "field 'vp_images'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_pictures_num, "field 'tv_pictures_num'");
        target.tv_pictures_num = (TextView) finder.castView(view, R.id.tv_pictures_num, "field 'tv_pictures_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
        target.tv_finish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
        view = (View) finder.findRequiredView(source, R.id.iv_right_select, "field 'iv_right_select'");
        target.iv_right_select = (ImageView) finder.castView(view, R.id.iv_right_select, "field 'iv_right_select'");
    }

    @Override
    public void reset(T target) {
        // After reset, inject must run again before any of these fields is used.
        target.vp_images = null;
        target.ll_bottom = null;
        target.tv_pictures_num = null;
        target.tv_finish = null;
        target.iv_right_select = null;
    }
}
