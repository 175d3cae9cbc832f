/*
 * Adds a title bar to the tab base, binding it after the tabs are set up and passing its clicks to
 * empty overridable callbacks.
 */
package com.quavanor.rent.fragment;

import android.support.annotation.IdRes;
import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.widget.TitleBar;

public abstract class BaseTabTitleBarFragment extends BaseTabFragment implements TitleBar.OnTitleBarClickListener{
    protected TitleBar mTitleBar;

    @Override
    public void initViews() {
        super.initViews();
        mTitleBar = (TitleBar) getViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarClickListener(this);
    }

    @Override
    protected <V extends View> V getViewById(@IdRes int id) {
        return (V)findViewById(id);
    }

    @Override
    public void onClickLeftTv(){

    }
    @Override
    public void onClickRightTv(){

    }
    @Override
    public void onClickRightSecondaryTv(){

    }
    @Override
    public void onClickTitleQueryTv(){

    }
    @Override
    public void onClickTitleTv(){

    }
}
