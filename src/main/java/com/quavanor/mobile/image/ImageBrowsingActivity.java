/*
 * Shows a list of images as full-screen pages in a swipeable pager, starting at a given index, and
 * is the base that the other browsing screens extend. A launcher packs the list and the start
 * index into the intent. initExtras reads them back, initInject builds the shared image-loading
 * options, initViews finds the pager and its containers, and afterViews fills the pager.
 * ImagePagerAdapter inflates each page, gives its photo view the shared click and long-click
 * listeners, and loads the image asynchronously while a spinner shows. Subclasses change the
 * behaviour by overriding the layout ids, onImageClick, onImageLongClick and toUpdateView.
 */
package com.quavanor.mobile.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quavanor.mobile.activity.BaseFragmentActivity;
import com.quavanor.mobile.adapter.BasePagerViewAdapter;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.image.widget.photoview.PhotoViewStrongReferences;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.AssertUtils;
import com.quavanor.mobile.widget.HackyViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * 大图浏览的抽像父类
 */
public class ImageBrowsingActivity extends BaseFragmentActivity {

    /**
     * 显示图片列表
     */
    public static final String EXTRAS_IMAGE_VOS = "imageVos";
    /**
     * 图片的索引值，用于在图片列表中取得要显示的第一张图片的下标
     */
    public static final String EXTRAS_INDEX = "index";

    /**
     * 图片显示的pagerview
     */
    protected HackyViewPager vpImage;
    /**
     * 图片列表
     */
    protected ArrayList imageVos;
    /**
     * 当前图片的位置索引
     */
    protected Integer index;

    /**
     * Outer frame layout. Subclasses stack views such as the header on top of the pager by adding
     * them here.
     */
    protected FrameLayout flContainer;

    /**
     * Linear container that holds the pager. Subclasses insert the pagination counter and the type
     * bar into it.
     */
    protected LinearLayout llImagePagerContainer;

    protected ImageOnClickListener imageOnClickListener = new ImageOnClickListener();
    /**
     * Reports each tap to VdsAgent and then forwards it to onImageClick, so subclasses react by
     * overriding that method rather than replacing the listener.
     */
    private class ImageOnClickListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ImageBrowsingActivity.this.onImageClick(v);
        }
    }

    protected ImageOnLongClickListener imageOnLongClickListener = new ImageOnLongClickListener();
    /**
     * Returns true to mark the long press as consumed.
     */
    private class ImageOnLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ImageBrowsingActivity.this.onImageLongClick(v);
            return true;
        }
    }

    /**
     * Image-loading options shared by every page. They are set once in initInject.
     */
    DisplayImageOptions options;

    /**
     * 跳转到大图浏览页面
     *
     * @param what     调用者
     * @param cls      要跳转的类
     * @param objList  包含有地址字段的对象列表
     * @param nowIndex 当前图片的索引
     */
    public static void to(Activity what, Class<? extends ImageBrowsingActivity> cls, ArrayList<? extends ImageVo> objList,
            Integer nowIndex) {
        // A null list fails here, before any intent is built. A null index means start at the
        // first image.
        AssertUtils.notNull(objList, "ImageVo list must not be null.");
        if(nowIndex == null) {
            nowIndex = 0;
        }
        Intent intent = new Intent();
        intent.setClass(what, cls);

        intent.putExtra(EXTRAS_IMAGE_VOS, objList);
        intent.putExtra(EXTRAS_INDEX, nowIndex);

        if (what instanceof Context) {
            VdsAgent.startActivity((Context) what, intent);
        }else{
            what.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_browsing_activity;
    }

    @Override
    public void initExtras() {

        // Both extras are read back under the keys the launcher used. A missing list is reported
        // through assertNotNull.
        imageVos = (ArrayList) getExtras(EXTRAS_IMAGE_VOS);
        index = (Integer) getExtras(EXTRAS_INDEX);
        AndroidUtils.assertNotNull(this, imageVos, "请传入图片地址");
    }

    /**
     * 初始化图片浏览器
     */
    private void initImagePager() {
        vpImage = (HackyViewPager) findViewById(R.id.vpImage);
    }

    @Override
    public void initInject() {
        super.initInject();

        // Options: a fallback drawable for an empty or failed address, and clearing the view
        // before each load so a reused page does not show its old image. Also disk caching,
        // ARGB_8888 bitmaps with no scaling, and a 300 ms fade-in.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.noimages)
                .showImageOnFail(R.drawable.noimages).resetViewBeforeLoading(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.NONE).displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void initViews() {
        initImagePager();
        flContainer = (FrameLayout) findViewById(R.id.flContainer);
        llImagePagerContainer = (LinearLayout) findViewById(R.id.llImagePagerContainer);
    }

    /**
     * 当点击图片中才触发此方法
     * @param v
     */
    public void onImageClick(View v) {
        // The default only logs. Subclasses override it to react to taps on the image.
        debug("onImageClick");
        Log.e(TAG, "onImageClick");
    }

    /**
     * 当长按图片中才触发此方法
     * @param v
     */
    public void onImageLongClick(View v) {
        debug("onImageLongClick");
        Log.e(TAG, "onImageLongClick");
    }

    @Override
    public void afterViews() {

        // Relies on initViews having already found vpImage.
        toUpdateView();
    }

    /**
     * 取得图片地址列表
     * @return
     */
    protected ArrayList getImageVoList(){

        // Subclasses can override this to feed the pager a different list. Both the first fill and
        // later refreshes read through it.
        return imageVos;
    }

    /**
     * 更新图片Pager适配器
     */
    private void toUpdatePagerView() {

        // The first call creates the adapter and jumps to the start index. Later calls reuse the
        // adapter, swap in the current list and notify it, so the pager keeps its page instead of
        // going back to index.
        PagerAdapter adapter = vpImage.getAdapter();
        if (adapter == null) {

            ImagePagerAdapter imagePager = new ImagePagerAdapter();
            imagePager.setListData(getImageVoList());
            vpImage.setAdapter(imagePager);
            vpImage.setCurrentItem(index);
        } else {
            ImagePagerAdapter imagePager = (ImagePagerAdapter) adapter;
            imagePager.setListData(getImageVoList());
            imagePager.notifyDataSetChanged();
        }
    }

    /**
     * 更新界面
     */
    protected void toUpdateView() {

        toUpdatePagerView();
    }

    /**
     * Reassigned on every getView call, so it points at the photo view of the most recently built
     * page. Because the pager builds neighbouring pages ahead, that may not be the visible page.
     */
    protected PhotoViewStrongReferences photoViewStrongReferences;
    /**
     * Builds each page from the layout returned by getPagerItemRes. That layout holds a photo view
     * with id image and a spinner with id loading.
     */
    class ImagePagerAdapter extends BasePagerViewAdapter<ImageVo> {

        @Override
        public View getView(int position, View convertView, final ViewGroup container) {

            final ImageVo photo = getItem(position);

            // Inflates a new page only when no view is offered for reuse.
            if (convertView == null) {

                convertView = getLayoutInflater().inflate(getPagerItemRes(), container, false);
            }

            // Uses the page's position as its view id.
            convertView.setId(position);

            photoViewStrongReferences = (PhotoViewStrongReferences) convertView.findViewById(R.id.image);

            addListenerToImageView(photoViewStrongReferences);

            final ProgressBar spinner = (ProgressBar) convertView.findViewById(R.id.loading);
            // Hands the pager to the photo view's attacher before the image loads.
            photoViewStrongReferences.mAttacher.viewPager = vpImage;
            // Loads the item's address into the photo view. The spinner shows while loading and
            // hides on either success or failure.
            ImageUtils.displayImage(photo.getUri(), photoViewStrongReferences, options, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    String message = null;
                    // Turns the failure type into a readable message for the debug log only. Types
                    // not listed leave it null. The view itself falls back to the drawable set in
                    // options.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    debug("errorMessage=" + message);
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    spinner.setVisibility(View.GONE);
                }
            });

            return convertView;
        }
    }

    /**
     * Every page's image view shares the same two listener instances, so a tap on any page reaches
     * onImageClick and onImageLongClick.
     */
    protected void addListenerToImageView(ImageView imageView) {

        imageView.setOnClickListener(imageOnClickListener);
        imageView.setOnLongClickListener(imageOnLongClickListener);
    }

    /**
     * Subclasses override this to use another page layout. It must still contain views with ids
     * image and loading.
     */
    protected int getPagerItemRes() {

        return R.layout.item_pager_image;
    }
}
