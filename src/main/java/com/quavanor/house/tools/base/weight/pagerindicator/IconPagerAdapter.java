package com.quavanor.house.tools.base.weight.pagerindicator;

/**
 * Pager adapter that also supplies an icon resource for each page. getCount must match the page
 * count used by the indicator.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
