/*
 * Shows a list of images as swipeable pages in a pager that is built in the constructor and only
 * added to this layout once a non-empty list is set through setImageList. In circle mode the
 * adapter reports two more pages than images. Page 0 repeats the last image and the final page
 * repeats the first. When scrolling settles on either of these, the page-change listener jumps
 * without animation to the matching real page, so swiping wraps around. Per-page settings and the
 * ImageLoaderEngine are read as each page is built.
 */
package com.quavanor.mobile.base.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quavanor.mobile.base.utils.engine.ImageLoaderEngine;
import com.quavanor.mobile.widget.HackyViewPager;

import java.util.List;

/**
 * 图片轮播器<br/>
 * 支持大图切换，支持单次点击监听
 * 图片顺序：最后一张 所有图片 第一张
 */

public class ImageViewer extends RelativeLayout {

    /**
     * Drawable resource for the loading placeholder; 0 or below means pages load with no
     * placeholder.
     */
    private int placeHolderId = 0;
    private boolean isOpenCircle = true;//是否开启类似ViewPager的循环显示图片功能.   第一张图播完播最后一张图，播完最后一张播第一张
    private int startIndex = 0;//开始显示的图片序号
    /**
     * Index into the image list, not a pager position; in circle mode page p shows image p - 1.
     */
    private int currentIndex = startIndex;//当前显示的图片序号
    private OnImageSlideListener slideListener;//滑动监听
    /**
     * Read by instantiateItem for both the main image and the optional icon, so changing it only
     * affects pages built afterwards.
     */
    private ImageView.ScaleType scaleType  = ImageView.ScaleType.CENTER_INSIDE;
    private ZoomableImageView.OnImageLongClickListener longClickListener ;
    private ZoomableImageView.OnSingleClickListener singleClickListener;
    private boolean imageZoomable = true;

    private HackyViewPager hackyViewPager;
    private ImagePageAdapter adapter;
    private List<ImageViewItem> imgList; //大图列表
    /**
     * Stays null until the engine's onSuccess callback runs and is cleared on every setImageList;
     * while null, the page loads through the engine instead.
     */
    private Bitmap firstImgBitmap; //第一张图片的Bitmap(用于无缝连接的图片)
    private Bitmap lastImgBitmap; //最后一张图片的Bitmap(用于无缝连接的图片)

    private Context context;
    private ImageLoaderEngine imageLoaderEngine;


    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads iv_isOpenCircle (default true) and iv_startIndex (default 0) from the layout
     * attributes. currentIndex is synced here because its field initializer ran while startIndex
     * was still 0.
     */
    public ImageViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewer);
        isOpenCircle = a.getBoolean(R.styleable.ImageViewer_iv_isOpenCircle, true);
        startIndex = a.getInteger(R.styleable.ImageViewer_iv_startIndex, 0);
        currentIndex = startIndex;
        a.recycle();

        initView(context);
    }

    /**
     * defStyleRes is not passed on, so this constructor behaves like the three-argument one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageViewer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle);
    }

    /**
     * The pager and adapter exist from construction on, but the pager is not attached until
     * setImageList is given a non-empty list.
     */
    private void initView(Context context){
        this.context = context;
        hackyViewPager = new HackyViewPager(context);
        adapter = new ImagePageAdapter();
    }

    /**
     * currentIndex is reset too, so getCurrentIndex reflects the new start before any page change
     * event.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        this.currentIndex = this.startIndex;
        resetCurrentItem();
    }

    public boolean isImageZoomable() {
        return imageZoomable;
    }

    /**
     * Only pages instantiated after this call pick up the new value.
     */
    public void setImageZoomable(boolean imageZoomable) {
        this.imageZoomable = imageZoomable;
    }

    /**
     * Setting the adapter again makes the pager re-read getCount, which changes by two when circle
     * mode toggles. With no list set, the adapter is left off, because getCount would read the
     * null list.
     */
    public void setOpenCircle(boolean isOpenCircle) {
        this.isOpenCircle = isOpenCircle;
        if(imgList != null){
            hackyViewPager.setAdapter(adapter);
        }
        resetCurrentItem();
    }

    /**
     * Clears both cached edge bitmaps first so a new list never shows the old list's first or last
     * image. A null or empty list returns before the adapter is attached.
     */
    public void setImageList(List<ImageViewItem> imgList) {
        this.imgList = imgList;
        firstImgBitmap = null;
        lastImgBitmap = null;
        if(this.imgList == null || this.imgList.size() == 0){
            return;
        }
        // The adapter is attached before choosing the start page so the pager knows the page count
        // when it moves.
        hackyViewPager.setAdapter(adapter);
        resetCurrentItem();
        // Registered after resetCurrentItem, so on the first call the initial move produces no
        // onSlide event.
        hackyViewPager.setOnPageChangeListener(pageChangeListener);
        hackyViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Edge bitmaps are requested after the adapter is attached, so any page built before a
        // callback delivers its bitmap loads through the engine instead.
        saveBitmapCache();
        // Empties the pager's current parent of all children so addView below does not fail on a
        // pager that already has a parent, as on a second setImageList call.
        if(hackyViewPager != null && hackyViewPager.getParent() != null){
            ((ViewGroup)hackyViewPager.getParent()).removeAllViewsInLayout();
        }
        addView(hackyViewPager);
    }

    public void setImageLoaderEngine(ImageLoaderEngine imageLoaderEngine) {
        this.imageLoaderEngine = imageLoaderEngine;
    }

    /**
     * Runs only in circle mode with an engine set; the first and last images back the wrap-around
     * pages. A failed fetch leaves the field null, so that page falls back to loading by URL.
     */
    private void saveBitmapCache() {
        if(isOpenCircle && imageLoaderEngine != null) {
            imageLoaderEngine.getBitmap(context, imgList.get(0).getImageUrl(), new LoadCacheBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    firstImgBitmap = bitmap;
                }

                @Override
                public void onFail(String errorMsg) {
                }
            });

            imageLoaderEngine.getBitmap(context, imgList.get(imgList.size() - 1).getImageUrl(),
                    new LoadCacheBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    lastImgBitmap = bitmap;
                }

                @Override
                public void onFail(String errorMsg) {
                }
            });
        }
    }

    /**
     * The value goes to the pager unchanged as a page position. In circle mode it therefore acts
     * as a page number, where 1 shows the first image. Does nothing before a list is set.
     */
    public void setCurrentItem(int currentIndex, boolean smoothScroll) {
        if(imgList != null){
            this.currentIndex = currentIndex;
            hackyViewPager.setCurrentItem(currentIndex, smoothScroll);
        }
    }

    public void setOnImageSlideListener(OnImageSlideListener slideListener){
        this.slideListener = slideListener;
    }

    public void setOnImageClickListener(ZoomableImageView.OnSingleClickListener singleClickListener){
        this.singleClickListener = singleClickListener;
    }

    public void setOnImageLongClickListener(ZoomableImageView.OnImageLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType){
        this.scaleType = scaleType;
    }

    /**
     * Keeps currentIndex in step with the visible image, reports it through the slide listener,
     * and performs the wrap-around jump in circle mode.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private int selectedPosition;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if(isOpenCircle) {
                selectedPosition = position;
                // The duplicate pages 0 and size + 1 get no index update and no slide event; the
                // jump made once scrolling settles lands on a real page, which is reported then.
                // For example, with 3 images page 3 gives currentIndex 2.
                if (position != 0 && position != imgList.size() + 1) {
                    currentIndex = position - 1;
                    if (slideListener != null) {
                        slideListener.onSlide(currentIndex, imgList.get(currentIndex));
                    }
                }
            } else{
                currentIndex = position;
                if(slideListener != null){
                    slideListener.onSlide(currentIndex, imgList.get(currentIndex));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 当滑动状态改变时调用
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // 停在首尾的虚拟页时，跳转到对应的真实页，实现图片无缝连接
                if(isOpenCircle && imgList.size() > 1){
                    // With 3 images there are 5 pages. Settling on page 0 jumps to page 3 (last
                    // image), and settling on page 4 jumps to page 1 (first image). With a single
                    // image no jump is made.
                    selectedPosition = hackyViewPager.getCurrentItem();
                    if (selectedPosition == 0) {
                        int index =  hackyViewPager.getAdapter().getCount() - 2;
                        hackyViewPager.setCurrentItem(index, false); //倒数第二项
                    } else if (selectedPosition == hackyViewPager.getAdapter().getCount() - 1) {
                        hackyViewPager.setCurrentItem(1, false); //正数第二项
                    }
                }
            }
        }

    };

    /**
     * One entry of the viewer: the image URL plus an optional icon drawn centered over the image,
     * with its own click listener.
     */
    public static class ImageViewItem{
        private int iconDrawableId = -1; //小图标图片ID
        private String imageUrl;
        private View.OnClickListener iconClickListener;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getIconDrawableId() {
            return iconDrawableId;
        }

        /**
         * The icon and its click listener are set together; a null listener leaves the icon
         * without a click handler.
         */
        public void setIconDrawableId(int iconDrawableId, View.OnClickListener iconClickListener) {
            this.iconDrawableId = iconDrawableId;
            this.iconClickListener = iconClickListener;
        }

        public View.OnClickListener getIconClickListener() {
            return iconClickListener;
        }
    }


    public int getCurrentIndex(){
        return currentIndex;
    }

    public ImageViewItem getCurrentItem(){
        if(imgList != null && !imgList.isEmpty()){
            // Null when no list, or an empty list, was set.
            return imgList.get(currentIndex);
        }
        return null;
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setOffscreenPageLimit(int number){
        if(hackyViewPager != null){
             hackyViewPager.setOffscreenPageLimit(number);
        }
    }

    public void setPageMargin(int number){
        if(hackyViewPager != null){
            hackyViewPager.setPageMargin(number);
        }
    }

    /**
     * In circle mode page 0 holds the duplicate of the last image, so image startIndex sits at
     * page startIndex + 1; for example, startIndex 2 gives page 3.
     */
    private void resetCurrentItem() {
        if (isOpenCircle) {
            hackyViewPager.setCurrentItem(startIndex + 1);
        } else {
            hackyViewPager.setCurrentItem(startIndex);
        }
    }

    /**
     * pos is the image index, never a pager position; in circle mode the duplicate pages never
     * produce a call.
     */
    public interface OnImageSlideListener {
        void onSlide(int pos, ImageViewItem imageViewItem);
    }

    /**
     * Pages are built fresh each time: a FrameLayout holding a ZoomableImageView and, if the entry
     * has an icon, a centered icon on top.
     */
    public class ImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two extra pages in circle mode for the duplicates at each end; for example, 3 images
            // give 5 pages.
            return isOpenCircle ? imgList.size() + 2 : imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the frame created by instantiateItem; pages are never reused.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (isOpenCircle) { //首尾各加一个"页"，用于实现类似轮播器的无缝连接
                // 虚拟图片位置索引值
                if (position == 0) { //将第一页替换为最后一张图片
                    // getCount() - 3 equals size - 1, the last image; the last page becomes 0, and
                    // the rest shift down by one. With 3 images, pages 0 to 4 show images 2, 0, 1,
                    // 2, 0.
                    position = this.getCount() - 3; //最后一张图片
                } else if (position == this.getCount() - 1) { //将最后一页替换为第一张图片
                    position = 0;
                } else {
                    position -= 1;
                }
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout frameLayout =  new FrameLayout(context);
            params.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(params);
            ZoomableImageView imageView = new ZoomableImageView(context);
            imageView.setScaleType(scaleType);
            imageView.setZoomable(imageZoomable);

            // After mapping, position is an image index, so both the real first page and the
            // duplicate after the last show firstImgBitmap once it is cached.
            if(position == 0 && firstImgBitmap != null){
                imageView.setImageBitmap(firstImgBitmap);
            } else if(position == imgList.size() - 1 && lastImgBitmap != null){ //重复利用本地缓存显示首尾图片，避免图片顺序乱序
                imageView.setImageBitmap(lastImgBitmap);
            } else {
                // Without an engine no image is loaded, and a short toast is shown each time a
                // page is built.
                if (imageLoaderEngine != null) {
                    imageLoaderEngine.setBitmapWithHolder(context, imgList.get(position).getImageUrl(), imageView,
                            placeHolderId > 0 ? context.getResources().getDrawable(placeHolderId) : null);
                } else {
                    Toast.makeText(context, "Can not find an image load engine!", Toast.LENGTH_SHORT).show();
                }
            }

            imageView.setPos(1, 3);
            imageView.setOnSingleClickListener(singleClickListener);
            imageView.setOnImageLongClickListener(longClickListener);
            frameLayout.addView(imageView);

            // position is the mapped image index, so duplicate pages show the same icon and
            // listener as their real page.
            if(imgList.get(position).getIconDrawableId() != -1){
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                ImageView ivIcon = new ImageView(context);
                ivIcon.setScaleType(scaleType);
                ivIcon.setLayoutParams(lp);
                ivIcon.setImageDrawable(context.getResources().getDrawable(imgList.get(position).getIconDrawableId()));
                if(imgList.get(position).getIconClickListener() != null) {
                    ivIcon.setOnClickListener(imgList.get(position).getIconClickListener());
                }

                frameLayout.addView(ivIcon);
            }

            container.addView(frameLayout);
            return frameLayout;
        }
    }

    /**
     * Callback for ImageLoaderEngine.getBitmap; saveBitmapCache ignores onFail.
     */
    public interface LoadCacheBitmapListener{
        void onSuccess(Bitmap bitmap);
        void onFail(String errorMsg);
    }

}
