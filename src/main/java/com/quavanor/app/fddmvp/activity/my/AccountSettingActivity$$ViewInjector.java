/*
 * Binds the views of the account settings screen to the activity's fields, and later clears them.
 * inject looks up each view by its resource id in the given source, casts it to the field's
 * declared type and assigns it. reset sets the same seven fields back to null, so the views must
 * be injected again before the fields are used.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class AccountSettingActivity$$ViewInjector<T extends AccountSettingActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with an error that names the quoted field when the layout lacks
        // this id. A missing view therefore shows up at binding time, not as a later null
        // dereference.
        target.ll_update_tel = finder.castView((View) finder.findRequiredView(source, R.id.ll_update_tel, "field 'll_update_tel'"),R.id.ll_update_tel,"field 'll_update_tel'");

        target.ll_update_password = finder.castView((View) finder.findRequiredView(source, R.id.ll_update_password, "field 'll_update_password'"), R.id.ll_update_password, "field 'll_update_password'");

        target.ll_one_key_upload_bugs= finder.castView((View) finder.findRequiredView(source, R.id.ll_one_key_upload_bugs, "field 'll_one_key_upload_bugs'"), R.id.ll_one_key_upload_bugs, "field 'll_one_key_upload_bugs'");
        target.ll_about_us = finder.castView((View) finder.findRequiredView(source, R.id.ll_about_us, "field 'll_about_us'"), R.id.ll_about_us, "field 'll_about_us'");

        target.tv_tel = finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
        target.iv_new_version = finder.castView((View) finder.findRequiredView(source, R.id.iv_new_version, "field 'iv_new_version'"), R.id.iv_new_version, "field 'iv_new_version'");

        target.btn_logout = finder.castView((View) finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout'"), R.id.btn_logout, "field 'btn_logout'");

    }

    @Override
    public void reset(T target) {
        // Clearing every bound field drops the activity's references to the views; the order of
        // the assignments does not matter.
        target.ll_update_tel = null;
        target.ll_update_password = null;
        target.ll_one_key_upload_bugs = null;
        target.ll_about_us = null;
        target.tv_tel = null;
        target.iv_new_version = null;
        target.btn_logout = null;
    }
}
