/*
 * Adds a "k/n" page counter above the pager and keeps it in step with swipes through a page-change
 * listener. The counter is set once in afterViews from the start index, then again each time a
 * page is selected.
 */
package com.quavanor.mobile.image;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p/>
 * in. extras.EXTRAS_IMAGE_VOS extras.EXTRAS_INDEX
 */
public class ImageBrowsingWithPaginationActivity extends ImageBrowsingWithHeaderActivity {

    protected View vImageBrowsingPagination;
    protected TextView tvPagination;

    @Override
    public void afterViews() {

        super.afterViews();
        // Runs after super.afterViews has filled the pager, so the counter matches the starting
        // page.
        toUpdateViewCurrentPage(index);
    }

    protected int getImageBrowsingPagination() {

        return R.layout.image_browsing_pagination;
    }

    /**
     * 取得总数
     *
     * @return
     */
    protected int getTotalSize() {

        return imageVos.size();
    }

    @Override
    public void initViews() {

        super.initViews();
        initViewImageBrowsingPagination();

        // Only page selection updates the counter; the scroll callbacks do nothing.
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                toUpdateViewCurrentPage(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void initViewImageBrowsingPagination() {

        vImageBrowsingPagination = getLayoutInflater().inflate(getImageBrowsingPagination(), null);
        tvPagination = (TextView) vImageBrowsingPagination.findViewById(R.id.tvPagination);
        // Inserted at index 0, so it sits ahead of the pager in the container.
        llImagePagerContainer.addView(vImageBrowsingPagination, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void toUpdateViewCurrentPage(int index) {

        // The parameter shadows the index field. For example, position 0 of 5 images shows "1/5".
        tvPagination.setText((index + 1) + "/" + imageVos.size());
    }
}
