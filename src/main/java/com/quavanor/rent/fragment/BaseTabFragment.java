/*
 * Hosts a ViewPager of child fragments built from generateTabs and tells a page to load lazily
 * when it is selected. initViews creates the adapter on the child fragment manager, and only then
 * calls setSmartTabLayout, so subclasses can attach the adapter to their pager and tab strip
 * there. Position helpers go through the subclass's getViewPage. onDetach drops the child manager
 * reference.
 */
package com.quavanor.rent.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.quavanor.rent.R;
import com.quavanor.rent.adapter.FragmentPagerItem;
import com.quavanor.rent.adapter.FragmentPagerItemAdapter;
import com.quavanor.rent.iface.ILazyLoad;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * tab切换 Fragment基类
 */
public abstract class BaseTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener{

    protected FragmentPagerItemAdapter adapter;

    /**
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    protected int getTabCount() {
        // Valid only after initViews has created the adapter.
        return adapter.getCount();
    }

    @Override
    public int getViewById() {
        return R.layout.cm_fragment_customer;
    }

    @Override
    public void initViews() {
        super.initViews();
        //ps. 注意这里 用的是 getChildFragmentManager() 而不是 getSupportFM
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), generateTabs());
        setSmartTabLayout();
    }
    protected abstract ArrayList<? extends FragmentPagerItem> generateTabs();
    protected abstract void setSmartTabLayout();
    protected abstract ViewPager getViewPage();
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages that implement ILazyLoad are notified; others are ignored.
        Object fragment = adapter.getItem(position);
        if (fragment instanceof ILazyLoad) {
            ((ILazyLoad) fragment).onLazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * 切换到指定下标的页面
     *
     * @param pos 比如 type 0
     */
    protected void setCurrentItem(int pos) {
        // Negative positions are ignored; other values go straight to the pager.
        if (pos < 0) {
            return;
        }
        //true 为平滑滚动
        getViewPage().setCurrentItem(pos, true);
    }
    /**
     * 获取 指定下标的 fragment 不管页面切没切换
     * @param pos
     */
    protected Fragment getSpecificFragment(int pos) {
        // Returns null for negative positions; other values go to the adapter unchecked.
        if (pos < 0) {
            return null;
        }
        return adapter.getItem(pos);
    }

    /**
     * 获取 现在处于页面的那个下标 type from 0
     * 这里不用 setOnPageChangeListener 因为在 SmartTabLayout 里面 有监听
     * 如果用 setOnPageChangeListener 会覆盖 SmartTabLayout 内部监听
     * 需要再继续在监听中调用 ViewPager.OnPageChangeListener 接口的方法
     */
    protected int getCurrentPosition() {
        // Returns 0 while the subclass has no pager.
        if (getViewPage() == null) {
            return 0;
        }
        return getViewPage().getCurrentItem();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //清除子 FragmentManager 的引用
        try {
            // Reflection clears Fragment's private mChildFragmentManager field. Any exception is
            // logged at debug level, and detach still completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            Log.d("Exception",e.getMessage(),e);
        }
    }
}
