package com.quavanor.house.tools.base.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen of this module that hosts a fragment layout: it sets the layout, binds its views and
 * then runs the init hooks in the order the module's FddBaseFragment runs them.
 */
public abstract class FddBaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        unbinder = ButterKnife.bind(this);
        beforeInitView();
        initTitle();
        initViewValue();
        initViewEvent();
        afterInitView();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract @LayoutRes int getActivityLayoutId();

    /** The page address reported to analytics; null when the page reports none. */
    public abstract String getCurrentPageURL();

    protected void beforeInitView() {
    }

    protected void initTitle() {
    }

    protected void initViewValue() {
    }

    protected void initViewEvent() {
    }

    protected void afterInitView() {
    }
}
