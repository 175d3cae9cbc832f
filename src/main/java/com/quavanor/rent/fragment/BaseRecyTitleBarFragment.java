/*
 * Adds a title bar with a back icon to the list base and receives its clicks through empty
 * callbacks that subclasses override.
 */
package com.quavanor.rent.fragment;

import android.support.annotation.IdRes;
import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.widget.TitleBar;

public abstract class BaseRecyTitleBarFragment<P extends BasePresenter, M extends BaseModel> extends
        BaseRecyFragment<P, M> implements TitleBar.OnTitleBarClickListener {
    protected TitleBar mTitleBar;

    @Override
    public void initViews() {
        // super.initViews runs first so the list views are bound. The layout must contain
        // title_bar, or the calls on mTitleBar fail.
        super.initViews();
        mTitleBar = getViewById(R.id.title_bar);
        mTitleBar.setLeftDrawable(R.drawable.btn_back);
        mTitleBar.setOnTitleBarClickListener(this);
    }

    /**
     * Looks the id up with findViewById and casts it, unchecked, to whatever type the caller
     * assigns.
     */
    @Override
    protected <V extends View> V getViewById(@IdRes int res){
        return (V)findViewById(res);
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
