/*
 * Binds the ten @InjectView fields of ACT_ReportCustomerNew to views found by resource id, and
 * clears them again. inject looks up each id through the Finder on the given source, casts the
 * view to the field's declared widget type and assigns it to the target. reset nulls the same
 * fields, so the target keeps no view references afterwards. The quoted field descriptions are
 * passed along so the Finder can name the field in its failure message.
 */
package com.quavanor.app.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.ui.widget.ClickToDeleteTagsView;
import com.quavanor.mobile.agent.R;

public class ACT_ReportCustomerNew$$ViewInjector<T extends ACT_ReportCustomerNew> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView is the required form of the lookup, so a layout lacking any of these
        // ids makes injection fail instead of leaving a field null. castView then checks the found
        // view against the field's type.
        target.rl_select_time = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_time, "field 'rl_select_time'"), R.id.rl_select_time, "field 'rl_select_time'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.tv_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        target.ll_animator_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_animator_content, "field 'll_animator_content'"), R.id.ll_animator_content, "field 'll_animator_content'");
        target.ctd_tagsView = (ClickToDeleteTagsView) finder.castView((View) finder.findRequiredView(source, R.id.ctd_tagsView, "field 'ctd_tagsView'"), R.id.ctd_tagsView, "field 'ctd_tagsView'");
        target.tv_baoebi_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoebi_tip, "field 'tv_baoebi_tip'"), R.id.tv_baoebi_tip, "field 'tv_baoebi_tip'");
        target.tv_edit_will_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_will_tip, "field 'tv_edit_will_tip'"), R.id.tv_edit_will_tip, "field 'tv_edit_will_tip'");
        target.ll_sex_boy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sex_boy, "field 'll_sex_boy'"), R.id.ll_sex_boy, "field 'll_sex_boy'");
        target.ll_sex_girl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sex_girl, "field 'll_sex_girl'"), R.id.ll_sex_girl, "field 'll_sex_girl'");
        target.et_customer_desc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_customer_desc, "field 'et_customer_desc'"), R.id.et_customer_desc, "field 'et_customer_desc'");
    }

    @Override
    public void reset(T target) {
        // This must list the same fields as inject. A field bound there but left out here would
        // keep its view after reset.
        target.rl_select_time = null;
        target.tv_time = null;
        target.tv_tip = null;
        target.ll_animator_content = null;
        target.ctd_tagsView = null;
        target.tv_baoebi_tip = null;
        target.tv_edit_will_tip = null;
        target.ll_sex_boy = null;
        target.ll_sex_girl = null;
        target.et_customer_desc = null;
    }
}
