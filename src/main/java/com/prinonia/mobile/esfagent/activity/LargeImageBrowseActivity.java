/*
 * Shows a swipeable full-screen pager of ImageVo pictures passed in the intent, starting at a
 * given index. The title shows "position/total" and a text view shows the current image's
 * description. onCreate sets the layout itself and runs initExtra, initFindViews, initViewsValue
 * and updateView in that order: the extras loaded first feed every later step, and the views must
 * be found before any of them are filled.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.widget.GalleryViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LargeImageBrowseActivity extends BaseActivityWithTitle implements ViewPager.OnPageChangeListener {
    /**
     * Intent key for a Serializable ArrayList of ImageVo; EXTRA_IMAGW_INDEX is the key for the int
     * start index.
     */
    public static final String EXTRA_IMAGW_ARRAY = "image_array";
    public static final String EXTRA_IMAGW_INDEX = "image_index";
    private TextView mImageDescripe;
    private GalleryViewPageAdapter imagePagerAdapter;

    /**
     * 进入时显示的图片位置
     */
    protected Integer mEnterIndex;
    /**
     * 承载图片的ViewPager
     */
    protected ViewPager vpImage;
    /**
     * 传入的list图片
     */

    private ArrayList<ImageVo> imageVos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_large_image_browse;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void afterViews() {

    }

    /**
     * initFindViews must come after setContentView, and updateView after initFindViews, because
     * each step uses what the previous one set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initExtra();
        initFindViews();
        initViewsValue();
        updateView();
    }

    private void initExtra() {
        Intent intent = getIntent();
        if (null != intent) {
            // The start index defaults to 0; the image list may be null if the extra is absent,
            // and later steps check for that.
            mEnterIndex = getIntent().getIntExtra(EXTRA_IMAGW_INDEX, 0);
            imageVos = (ArrayList<ImageVo>) getIntent().getSerializableExtra(EXTRA_IMAGW_ARRAY);
        }
    }

    public void initFindViews() {
        mImageDescripe = (TextView) findViewById(R.id.tv_descripe);
        vpImage = (ViewPager) findViewById(R.id.vpImage);
        vpImage.setOffscreenPageLimit(1);
        // Adds a 40-pixel gap between neighbouring pages.
        vpImage.setPageMargin(40);
        vpImage.addOnPageChangeListener(this);
    }

    /**
     * 设置各特征view的值
     */
    public void initViewsValue() {
        // An empty or missing list hides the description. Otherwise mEnterIndex is used directly
        // as a list index, so it must lie within 0..size-1.
        if (null == imageVos || imageVos.size() == 0) {
            mImageDescripe.setVisibility(View.GONE);
        } else
            mImageDescripe.setText(imageVos.get(mEnterIndex).getDescripe());
    }

    private void updateView() {
        toUpdatePagerView();
        // For an empty list the title reads "无图片". Otherwise the adapter maps the pager position
        // to a data position; for example, data position 2 of 5 images gives the title "3/5".
        if (null == imageVos || 0 == imageVos.size()) {
            setTitleText("无图片");

        } else {
            setTitleText(imagePagerAdapter.getDataPosition(mEnterIndex) + 1 + "/" + imageVos.size());
            mImageDescripe.setText(imageVos.get(imagePagerAdapter.getDataPosition(mEnterIndex)).getDescripe());
        }

    }


    private void toUpdatePagerView() {

        // The first call creates the adapter and jumps to the start index; later calls only
        // replace its data and refresh it, without changing the current page.
        PagerAdapter adapter = vpImage.getAdapter();
        if (adapter == null) {
            imagePagerAdapter = new GalleryViewPageAdapter(this,getImageVoList(), true, false,2);
            vpImage.setAdapter(imagePagerAdapter);
            vpImage.setCurrentItem(mEnterIndex);
        } else {
            GalleryViewPageAdapter pageAdapter = (GalleryViewPageAdapter) adapter;
            ArrayList<ImageVo> imgArr = getImageVoList();
            pageAdapter.setData(imgArr);
            pageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 返回当前页码
     */
    public int getCurrentPage() {
        // Converts the pager's 0-based item to a 1-based page number, so item 0 is page 1.
        return vpImage.getCurrentItem() + 1;
    }

    /**
     * 要显示的图片
     */
    protected ArrayList<ImageVo> getImageVoList() {
        return imageVos;
    }

    /**
     * 总页数
     */
    protected int getTotalPageSize() {
        return imageVos.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The total here comes from the adapter's data count rather than imageVos.size(), and each
        // pager position is mapped to its data position before indexing imageVos.
        setTitleText(imagePagerAdapter.getDataPosition(position) + 1 + "/" + imagePagerAdapter.getDataCount());
        mImageDescripe.setText(imageVos.get(imagePagerAdapter.getDataPosition(position)).getDescripe());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
