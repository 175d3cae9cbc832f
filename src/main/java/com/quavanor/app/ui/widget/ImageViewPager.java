/*
 * Shows a swipeable set of photos with an "n/total" counter, switching between the loading and
 * content pages of an inflated layout. The view starts on the loading page with an animation task
 * scheduled. setPhotos stores the list and builds one ImageView per photo, which stops the
 * animation and shows the content page. It then installs a PhotoPagerAdapter and registers this
 * view as the page listener. The adapter attaches the prebuilt ImageViews on demand and loads each
 * photo's small image with Glide, while onPageSelected keeps the counter in step; the photos and
 * pageViews fields are shared between the outer view and its inner adapter.
 */
package com.quavanor.app.ui.widget;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.utils.PageForViewHelper;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    /**
     * Bound to the looper of the thread that constructs the view; it carries the delayed
     * loading-animation task.
     */
    private Handler handler = new Handler();

    private List<ImageView> pageViews;
    private ViewPager viewPager;
    private TextView pageIndexInfo;

    private ImageView loadingImage;
    private Runnable loadingRunnable;

    private PageForViewHelper stateManager;

    private List<HouseDetailResponse.Photo> photos;

    PhotoClickListener photoClickListener;

    public ImageViewPager(Context context) {
        super(context);
        initView(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * These page ids are handed to PageForViewHelper, so show must use one of them.
     */
    protected int[] getPages() {
        return new int[] { R.id.content, R.id.loadFailed, R.id.loading, R.id.notLogined };
    }

    protected void initView(Context context) {
        this.context = context;
        // Inflated without a parent and then added below with wrap-content params, so the layout
        // root's own layout params are not used.
        View contentView = View.inflate(context, R.layout.image_preview, null);

        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        pageIndexInfo = (TextView) contentView.findViewById(R.id.pageIndexInfoText);

        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.addView(contentView, contentParams);

        loadingImage = (ImageView) contentView.findViewById(R.id.pbLoading);
        // The helper must exist before startLoading runs, because startLoading first switches it
        // to the loading page.
        stateManager = PageForViewHelper.create(contentView, getPages());
        startLoading();
    }

    /**
     * 显示加载动画
     */
    protected void startLoading() {
        stateManager.show(R.id.loading);
        // The loading ImageView's drawable must be an AnimationDrawable or this cast throws.
        AnimationDrawable loadingAmin = (AnimationDrawable)loadingImage.getDrawable();
        loadingRunnable = new LoadingAnimTask(this, loadingAmin);
        // The animation task runs 60 ms later rather than inline; stopLoading removes it if it has
        // not yet run.
        handler.postDelayed(loadingRunnable, 60L);
        loadingImage.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏动画
     */
    protected void stopLoading() {
        stateManager.show(R.id.content);
        AnimationDrawable loadingAmin = (AnimationDrawable) loadingImage.getDrawable();
        loadingAmin.stop();
        if (loadingRunnable != null) {
            handler.removeCallbacks(loadingRunnable);
        }
        loadingImage.setVisibility(View.GONE);
    }

    private void buildPages() {
        // With a null list nothing happens, so the view stays on the loading page and the adapter
        // reports zero pages.
        if (photos != null) {
            stopLoading();
            // A fresh list of views is built on every call, one per photo; images are not loaded
            // here but in instantiateItem.
            pageViews = new ArrayList<ImageView>();
            for (int i = 0; i < photos.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pageViews.add(imageView);
            }
            // The counter starts at the first page, e.g. "1/5" for five photos.
            pageIndexInfo.setText("1/" + pageViews.size());
        }
    }

    public void setPhotos(List<HouseDetailResponse.Photo> newPhotos) {
        this.photos = newPhotos;
        buildPages();
        viewPager.setCurrentItem(0);
        // A new adapter is set on each call and reads the photos and pageViews fields that were
        // just replaced.
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setOnPageChangeListener(this);
    }

    class PhotoPagerAdapter extends PagerAdapter {
        public PhotoPagerAdapter() {
        }

        @Override
        public int getCount() {
            // Checks photos rather than pageViews; pageViews is rebuilt whenever photos is set to
            // a non-null list.
            return photos == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same prebuilt view that instantiateItem added; the view stays in
            // pageViews and is reused if the page comes back.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each time a page is instantiated it gets a new click handler carrying its position,
            // and the Glide load starts again, with a placeholder shown until the small image
            // arrives.
            container.addView(pageViews.get(position));
            pageViews.get(position).setOnClickListener(new PhotoClickHandler(this, position));
            Glide.with(getContext()).load(photos.get(position).getSmallImgUrl()).placeholder(R.drawable.bg_pic2)
                    .into(pageViews.get(position));
            return pageViews.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // The operands add left to right, so for index 2 of 5 pages, 2 + 1 gives 3 before
        // concatenation, producing "3/5".
        pageIndexInfo.setText(index + 1 + "/" + pageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 注册回调接口
     */
    public void setPhotoClickListener(PhotoClickListener cb) {
        // A null argument is ignored, so an installed listener cannot be cleared through this
        // method.
        if (cb != null) {
            this.photoClickListener = cb;
        }
    }

    public interface PhotoClickListener {
        public void onPhotoClick(View v, int index);
    }
}
