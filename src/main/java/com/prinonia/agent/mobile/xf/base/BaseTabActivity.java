/*
 * Hosts a ViewPager of fragment tabs with a SmartTabLayout strip: initViews builds a
 * FragmentPagerItemAdapter from generateTabs, keeps every page alive offscreen and links the strip
 * to the pager. On each page selection the fragment at that position gets onLazyLoad if it
 * implements ILazyLoad. viewPager and smartTabLayout are filled by BaseTabActivity_ViewBinding and
 * must be bound before initViews runs.
 */
package com.prinonia.agent.mobile.xf.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.ILazyLoad;
import com.prinonia.agent.mobile.xf.widget.smartlayout.SmartTabLayout;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItem;
import com.prinonia.agent.mobile.xf.widget.tab.FragmentPagerItemAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * tab grid ViewPager Activity
 */
public abstract class BaseTabActivity<P extends BasePresenter, M extends BaseModel>
        extends BaseFrameAct<P, M> implements ViewPager.OnPageChangeListener {


    protected FragmentPagerItemAdapter adapter;

    protected ArrayList<FragmentPagerItem> tabList = new ArrayList<>();

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.viewpagertab)
    protected SmartTabLayout smartTabLayout;

    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    @Override
    public int getViewById() {
        return R.layout.act_base_tab;
    }


    /**
     * Reads from adapter, which stays null until initViews has run.
     */
    protected int getTabCount() {
        return adapter.getCount();
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), generateTabs());
        // The offscreen limit equals the tab count, so every tab's page stays attached while the
        // user switches between them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * @return 生成 tab list
     */
    protected abstract ArrayList<? extends FragmentPagerItem> generateTabs();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only fragments implementing ILazyLoad react; others are left alone.
     */
    @Override
    public void onPageSelected(int position) {
        Fragment fragment = adapter.getItem(position);
        // 此处仅供 选择第几个tab ，加载数据的，不需要常见的 分页加载
        if (fragment instanceof ILazyLoad) {
            ((ILazyLoad) fragment).onLazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Negative positions are ignored; any other position scrolls smoothly to that page.
     */
    protected void setCurrentItem(int position) {
        if (position < 0) {
            return;
        }
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns null for a negative position; otherwise whatever the adapter returns for that index.
     */
    protected Fragment getSpecificFragment(int position) {
        if (position < 0) {
            return null;
        }
        return adapter.getItem(position);
    }

    /**
     * Returns 0 while the pager is not bound yet.
     */
    protected int getCurrentPosition() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        // Clears a field named mChildFragmentManager through reflection; any exception is only
        // logged, and super.onDestroy still runs.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (Exception e) {
            Log.d("Exception", e.getMessage(), e);
        }
        super.onDestroy();
    }
}
