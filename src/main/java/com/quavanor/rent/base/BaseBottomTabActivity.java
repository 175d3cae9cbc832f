/*
 * Screen base with a bottom tab bar. It supplies the tab layout, and once the base views are set
 * up it fills the bar with the subclass's generateTabs list and registers itself as the tab click
 * listener.
 */
package com.quavanor.rent.base;

import butterknife.BindView;

import com.quavanor.rent.R;
import com.quavanor.rent.bottomtab.BottomTabLayout;
import com.quavanor.rent.bottomtab.BottomTabModel;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;

import java.util.List;

public abstract class BaseBottomTabActivity<P extends BasePresenter,M extends BaseModel> extends BaseFrameNoTitleActivity<P ,M> implements BottomTabLayout.OnTabClickListener {
    @BindView(R.id.bottom_tab_layout)
    BottomTabLayout bottomTabLayout;
    @Override
    public int getViewById() {
        return R.layout.activity_bottom_tab;
    }

    public BottomTabLayout getBottomTabLayout(){
        return bottomTabLayout;
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews, once ButterKnife bound the bar in onCreate.
        bottomTabLayout.addTabs(generateTabs());
        bottomTabLayout.setOnTabClickListener(this);
    }

    protected abstract List<BottomTabModel> generateTabs();
}
