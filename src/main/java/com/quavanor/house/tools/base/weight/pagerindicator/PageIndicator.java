/*
 * Contract for a view that follows a ViewPager: it listens to page changes, binds to a pager and
 * can be refreshed.
 */
package com.quavanor.house.tools.base.weight.pagerindicator;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition);

	void setCurrentItem(int item);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	void notifyDataSetChanged();
}
