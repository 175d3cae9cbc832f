/*
 * Binds the profile activity's view fields to views found in a layout source, and later clears
 * them. inject looks up each ID through the finder. A required view that is absent stops binding,
 * and each result is cast to the field's declared type before it is stored on the target. reset
 * sets the same fields back to null so the target no longer holds the views. The two methods must
 * cover the same set of fields for binding and clearing to stay symmetric.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.quavanor.app.ui.widget.TagsView;
import com.prinonia.agent.xf.ui.widget.componendview.MultiLabelsLinearLayout;
import com.quavanor.mobile.agent.R;

/**
 * Generic over T so one injector serves UserInfoActivity and any subclass of it. It writes the
 * target's fields directly, so those fields must stay visible to this class, as the protected
 * fields in the same package are.
 */
public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Called with the source that holds the view tree. Every lookup here is required, so a layout
     * missing any listed ID makes binding fail at once instead of leaving a null field that would
     * surface later.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Fields declared as plain View skip castView, because findRequiredView already returns a
        // View. The quoted field name is only used in the error message when the ID is missing.
        target.ll_info_true_name = (View)finder.findRequiredView(source, R.id.ll_info_true_name, "field 'll_info_true_name'");
        target.ll_info_service_villages = (View)finder.findRequiredView(source, R.id.ll_info_service_villages, "field 'll_info_service_villages'");
        target.view_top_line_villages = (View)finder.findRequiredView(source, R.id.view_top_line_villages, "field 'view_top_line_villages'");
        target.ll_info_update_store = (View)finder.findRequiredView(source, R.id.ll_info_update_store, "field 'll_info_update_store'");
        target.ll_info_bind_store = (View)finder.findRequiredView(source, R.id.ll_info_bind_store, "field 'll_info_bind_store'");
        // For narrower field types the found view goes through castView. It checks the view
        // against the declared class and reports the field name on a mismatch, instead of letting
        // a bare ClassCastException escape from this assignment.
        target.tv_photo_tip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_photo_tip, "field 'tv_photo_tip'"), R.id.tv_photo_tip, "field 'tv_photo_tip'");
        target.iv_info_head_photo = (CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_info_head_photo, "field 'iv_info_head_photo'"), R.id.iv_info_head_photo, "field 'iv_info_head_photo'");
        target.tv_certification_status = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_certification_status, "field 'tv_certification_status'"), R.id.tv_certification_status, "field 'tv_certification_status'");
        target.tv_user_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
        target.iv_user_name_arrow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_user_name_arrow, "field 'iv_user_name_arrow'"), R.id.iv_user_name_arrow, "field 'iv_user_name_arrow'");
        target.tv_birthday = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'"), R.id.tv_birthday, "field 'tv_birthday'");
        target.tv_hometown = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hometown, "field 'tv_hometown'"), R.id.tv_hometown, "field 'tv_hometown'");
        target.tv_personality_labels = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personality_labels, "field 'tv_personality_labels'"), R.id.tv_personality_labels, "field 'tv_personality_labels'");
        target.tv_introduction = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'"), R.id.tv_introduction, "field 'tv_introduction'");
        target.tv_service_date = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_date, "field 'tv_service_date'"), R.id.tv_service_date, "field 'tv_service_date'");
        target.tv_service_villages = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_villages, "field 'tv_service_villages'"), R.id.tv_service_villages, "field 'tv_service_villages'");
        target.tv_store_info = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_store_info, "field 'tv_store_info'"), R.id.tv_store_info, "field 'tv_store_info'");
        // The custom widget classes here must match what the layout declares under these IDs, or
        // castView rejects the view during binding.
        target.ml_labels_view = (MultiLabelsLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ml_labels_view, "field 'ml_labels_view'"), R.id.ml_labels_view, "field 'ml_labels_view'");
        target.ml_villages = (MultiLabelsLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ml_villages, "field 'ml_villages'"), R.id.ml_villages, "field 'ml_villages'");
        target.select_tags_view = (TagsView)finder.castView((View)finder.findRequiredView(source, R.id.select_tags_view, "field 'select_tags_view'"), R.id.select_tags_view, "field 'select_tags_view'");
        target.villages_tags_view = (TagsView)finder.castView((View)finder.findRequiredView(source, R.id.villages_tags_view, "field 'villages_tags_view'"), R.id.villages_tags_view, "field 'villages_tags_view'");
        target.ll_info_add_store = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_info_add_store, "field 'll_info_add_store'"), R.id.ll_info_add_store, "field 'll_info_add_store'");
        target.tv_add_store = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_add_store, "field 'tv_add_store'"), R.id.tv_add_store, "field 'tv_add_store'");
        target.tv_add_store_info = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_add_store_info, "field 'tv_add_store_info'"), R.id.tv_add_store_info, "field 'tv_add_store_info'");
        target.iv_add_store = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_add_store, "field 'iv_add_store'"), R.id.iv_add_store, "field 'iv_add_store'");
    }

    /**
     * Clears every field that inject set, so the target drops its references to the view tree. Any
     * field added to inject needs a matching null assignment here.
     */
    @Override
    public void reset(T target) {
        target.ll_info_true_name = null;
        target.ll_info_service_villages = null;
        target.view_top_line_villages = null;
        target.ll_info_update_store = null;
        target.ll_info_bind_store = null;
        target.tv_photo_tip = null;
        target.iv_info_head_photo = null;
        target.tv_certification_status = null;
        target.tv_user_name = null;
        target.iv_user_name_arrow = null;
        target.tv_birthday = null;
        target.tv_hometown = null;
        target.tv_personality_labels = null;
        target.tv_introduction = null;
        target.tv_service_date = null;
        target.tv_service_villages = null;
        target.tv_store_info = null;
        target.ml_labels_view = null;
        target.ml_villages = null;
        target.select_tags_view = null;
        target.villages_tags_view = null;
        target.ll_info_add_store = null;
        target.tv_add_store = null;
        target.tv_add_store_info = null;
        target.iv_add_store = null;
    }
}
