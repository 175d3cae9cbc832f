/*
 * Binds the introduction edit box and the length counter, looked up by edt_introduction and
 * tv_length, to mIntroductionView and mTextLengthView; reset nulls both fields.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class IntroductionActivity$$ViewInjector<T extends IntroductionActivity> implements ButterKnife.Injector<T>  {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The error text uses the field name rather than the id, so a missing view is reported as
        // mIntroductionView.
        target.mIntroductionView = finder.castView((View) finder.findRequiredView(source, R.id.edt_introduction, "field 'mIntroductionView'"),R.id.edt_introduction, "field 'mIntroductionView'");
        target.mTextLengthView = finder.castView((View) finder.findRequiredView(source, R.id.tv_length, "field 'mTextLengthView'"),R.id.tv_length, "field 'mTextLengthView'");

    }

    @Override
    public void reset(T target) {
        target.mIntroductionView = null;
        target.mTextLengthView = null;
    }
}
