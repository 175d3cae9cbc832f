/*
 * Binds the number field, clear icon and save button of the calling-number screen by resource id,
 * casting each view to its field's type. reset nulls all three fields, so the activity holds no
 * view references until it is injected again.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class BindAxbPhoneNumberActivity$$ViewInjector<T extends BindAxbPhoneNumberActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // If the id is missing, findRequiredView fails with the quoted field name in its message.
        target.edt_axb_tel = finder.castView((View) finder.findRequiredView(source, R.id.edt_axb_tel, "field 'edt_axb_tel'"),R.id.edt_axb_tel,"field 'edt_axb_tel'");
        target.iv_clear = finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'"),R.id.iv_clear,"field 'iv_clear'");
        target.btn_save = finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'");
    }

    @Override
    public void reset(T target) {
        target.edt_axb_tel = null;
        target.iv_clear = null;
        target.btn_save = null;
    }
}
