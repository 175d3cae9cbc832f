package com.prinonia.agent.mobile.xf.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.ILazyLoad;
import com.prinonia.agent.mobile.xf.widget.smartlayout.SmartTabLayout;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItem;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItemAdapter;

import java.util.ArrayList;

/**
 * The fragment twin of BaseTabActivity: tab pages (generateTabs) in a ViewPager (viewpager) under a
 * SmartTabLayout (viewpagertab), built on the child fragment manager. A page that is ILazyLoad loads
 * when it is selected.
 */
public abstract class BaseTabFragment<P extends BasePresenter, M extends BaseModel>
        extends BaseFragment<P, M> implements ViewPager.OnPageChangeListener {

    protected FragmentPagerItemAdapter adapter;

    protected ArrayList<FragmentPagerItem> tabList = new ArrayList<>();

    protected ViewPager viewPager;

    protected SmartTabLayout smartTabLayout;

    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    @Override
    public int getViewById() {
        return R.layout.act_base_tab;
    }

    protected int getTabCount() {
        return adapter.getCount();
    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager.addOnPageChangeListener(this);
        initTabPage();
    }

    /** (Re)builds the pages from generateTabs, e.g. once the tabs arrived from the server. */
    protected void initTabPage() {
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), generateTabs());
        viewPager.setAdapter(adapter); // first: the old adapter may hold the same list, changed since
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        smartTabLayout.setViewPager(viewPager);
    }

    /** The tab pages. */
    protected abstract ArrayList<? extends FragmentPagerItem> generateTabs();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = adapter.getItem(position);
        if (fragment instanceof ILazyLoad) {
            ((ILazyLoad) fragment).onLazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    protected void setCurrentItem(int position) {
        if (position < 0) {
            return;
        }
        viewPager.setCurrentItem(position, true);
    }

    protected int getCurrentPosition() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }
}
