/*
 * Gives a presenter-based fragment a title bar whose click callbacks are empty defaults for
 * subclasses to override.
 */
package com.quavanor.rent.fragment;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.widget.TitleBar;

public abstract class BaseTitleBarFragment<P extends BasePresenter, M extends BaseModel> extends
        BaseFrameFragment<P, M> implements TitleBar.OnTitleBarClickListener {
    protected TitleBar mTitleBar;

    @Override
    public void initViews() {
        // Runs after the parent's initViews. The layout must supply title_bar, found through the
        // inherited lookup.
        super.initViews();
        mTitleBar = getViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarClickListener(this);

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
