/*
 * Hosts tabbed fragments in a ViewPager. During initViews, generateTabs supplies the items for a
 * FragmentPagerItemAdapter, and setSmartTabLayout then lets the subclass bind its tab strip to
 * that adapter. When a page is selected, its fragment is told to load if it implements ILazyLoad.
 * The helpers read and move the current page through the subclass's ViewPager.
 */
package com.quavanor.rent.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.quavanor.rent.adapter.FragmentPagerItem;
import com.quavanor.rent.adapter.FragmentPagerItemAdapter;
import com.quavanor.rent.iface.ILazyLoad;

import java.util.ArrayList;

/**
 * Description：需要fragment（Tab）
 */
public abstract class BaseTabActivity extends BaseTitleBarActivity implements ViewPager.OnPageChangeListener {

    protected FragmentPagerItemAdapter adapter; //fragment adapter

    // 获取tab数量
    protected int getTabCount() {

        // Valid only after initViews has created the adapter.
        return adapter.getCount();
    }

    /**
     * what this method do：构建tab
     */
    protected abstract ArrayList<? extends FragmentPagerItem> generateTabs();


    /**
     * what this method do：由子类注入自己的 smartTabLayout
     */
    protected abstract void setSmartTabLayout();


    protected abstract ViewPager getViewPage();


    /**
     * Description： 创建 fragment adapter 并由子类设置 tab 布局
     */
    @Override
    public void initViews() {

        super.initViews();

        // The adapter is built before setSmartTabLayout so the subclass can attach it there.
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), generateTabs());
        setSmartTabLayout();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        Log.d("", "-------------------------------onPageSelected:" + position);
        // The fragment is fetched from the adapter by position.
        Fragment fragment = adapter.getItem(position);  // fragment of position
        // Only lazy-loading fragments are notified, on every selection of their page, including
        // repeat selections.
        if (fragment instanceof ILazyLoad) {

            ((ILazyLoad) fragment).onLazyLoad();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     *
     *
     * @param position：设置显示当前的 fragmentPosition
     */
    protected void setCurrentItem(int position) {

        Log.d("", "-------------------------------setCurrentItem:" + position);

        // Returns quietly when there is no pager or the index is negative.
        if (getViewPage() == null || position < 0) {
            return;
        }

        getViewPage().setCurrentItem(position, true); // 设置显示的页面索引值，并平滑滚动
    }


    /**
     * Description：得到指定position 的 fragmnet
     */
    protected Fragment getSpecificFragment(int position) {
        // Only negative positions are filtered; other values go straight to the adapter.
        if (position < 0) {
            return null;
        }
        return adapter.getItem(position);
    }


    /**
     * Description：
     *
     * @return ：获取当前的position
     */
    protected int getCurrentPosition() {

        // Reports page 0 when the subclass has no pager.
        if (getViewPage() == null) {
            return 0;
        }

        return getViewPage().getCurrentItem();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
