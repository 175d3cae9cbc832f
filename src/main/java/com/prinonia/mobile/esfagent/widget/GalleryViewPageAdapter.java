/*
 * Supplies image pages for a ViewPager gallery built from a list of ImageVo entries, optionally as
 * a looping carousel. With cycling on and at least two images, the page count is inflated and
 * every pager position is reduced modulo the real image count. getBaseIndex picks a middle start
 * page that maps to image 0. getView inflates one of two item layouts by type, can force a 4:3
 * frame from the screen width and hands the URI to FddImageLoader. instantiateItem attaches a
 * click handler that reports the data index, not the pager position.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * Gallery界面的ViewPage的基础Adapter。
 *
 */
public class GalleryViewPageAdapter extends PagerAdapter {
    public static final int TYPE_HOUSE_DETAIL_TOP = 1;
    public static final int TYPE_HOUSE_DETAIL_TOP_FULL_PAGE = 2;

    /**
     * Extra virtual pages added in cycle mode, so the pager can scroll a long way in either
     * direction from the middle start index.
     */
    private static final int CYCLE_COUNT = 10000;
    private boolean mIsCycle = false;
    private Context mContext = null;
    /**
     * Default display width in pixels, read once at construction and used as the image width for
     * 4:3 sizing.
     */
    private int mDisPlayWidth;
    private boolean mIs4To3Size;

    private ArrayList<ImageVo> mImageUrlsList;
    /**
     * Selects the item layout and scale type in getView; both constructors overwrite this default
     * with their type argument.
     */
    private int mType = TYPE_HOUSE_DETAIL_TOP;

    /**
     * Only the second constructor sets this, and clicks are ignored while it is null.
     */
    private PagerOnClickListener mPagerClickListener;

    public GalleryViewPageAdapter(Context context, ArrayList<ImageVo> imageIds,
                                  boolean isCycle, boolean is4To3Size, int type) {
        this.mContext = context;
        this.mImageUrlsList = imageIds;
        this.mIsCycle = isCycle;
        this.mIs4To3Size = is4To3Size;
        this.mDisPlayWidth = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.mType = type;
    }

    public GalleryViewPageAdapter(Context context, ArrayList<ImageVo> imageIds,
                                  boolean isCycle, boolean is4To3Size, PagerOnClickListener pagerClickListener, int type) {
        this.mContext = context;
        this.mImageUrlsList = imageIds;
        this.mIsCycle = isCycle;
        this.mIs4To3Size = is4To3Size;
        this.mPagerClickListener = pagerClickListener;
        this.mDisPlayWidth = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.mType = type;
    }

    /**
     * Returns the largest multiple of the image count not above CYCLE_COUNT / 2, so the start page
     * maps to image 0. For 3 images: 5000 - 5000 % 3 = 4998, and 4998 % 3 = 0. Without cycling or
     * with an empty list it returns 0.
     */
    public int getBaseIndex() {
        if (mIsCycle && mImageUrlsList.size() > 0) {
            return CYCLE_COUNT / 2 - (CYCLE_COUNT / 2) % mImageUrlsList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces only the list reference; the pager picks up the new count after
     * notifyDataSetChanged is called.
     */
    public void setData(ArrayList<ImageVo> imageIds) {
        this.mImageUrlsList = imageIds;
    }

    /**
     * Cycle mode with two or more images reports CYCLE_COUNT plus the image count, so 3 images
     * give 10003 pages. A single image or no cycling reports the real size, and a null list
     * reports 0.
     */
    @Override
    public int getCount() {
        if (mImageUrlsList == null) {
            return 0;
        }
        if (mIsCycle) {
            if (mImageUrlsList.size() > 1) {
                return CYCLE_COUNT + mImageUrlsList.size();
            } else {
                return mImageUrlsList.size();
            }
        } else {
            return mImageUrlsList.size();
        }
    }

    public int getDataCount() {
        if (mImageUrlsList != null) {
            return mImageUrlsList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the pager position to a data index: page 4999 with 3 images gives index 1. getCount
        // returns 0 for an empty list.
        final int finalPosition = position % getDataCount();
        View view = getView(finalPosition);
        ((ImageView) view.findViewById(R.id.gallery_viewpage_item_house_image))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The analytics hook runs first, then the listener receives the data index
                        // captured above.
                        VdsAgent.onClick(this, v);
                        if (mPagerClickListener != null) {
                            mPagerClickListener.onPagerClick(v, finalPosition);
                        }
                    }
                });
        // The view itself serves as the page key, matching the identity check in isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Unlike getDataPosition, this has no empty-list guard, so it needs at least one image.
     */
    public ImageVo getPositionData(int position) {
        int finalPosition = position % getDataCount();
        return mImageUrlsList.get(finalPosition);
    }

    /**
     * Returns 0 for an empty or null list instead of taking a modulo by zero.
     */
    public int getDataPosition(int position) {
        if (getDataCount() == 0) {
            return 0;
        }
        return position % getDataCount();
    }

    /**
     * position here is a data index, not a pager position; inflating with a null parent leaves
     * attaching the view to the caller.
     */
    public View getView(int position) {

        ImageVo imageVo = mImageUrlsList.get(position);
        RelativeLayout relativeLayout;
        if (mType == TYPE_HOUSE_DETAIL_TOP_FULL_PAGE) {
            relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.esf_item_gallery_viewpage_full_page, null);
        } else {
            relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.esf_item_gallery_viewpage, null);
        }
        
        // Forces the image to screen width and a 4:3 height: a width of 1080 px gives 1080 * 3 / 4
        // = 810 px.
        if (mIs4To3Size) {
            ViewGroup.LayoutParams lp = relativeLayout.findViewById(
                    R.id.gallery_viewpage_item_house_image).getLayoutParams();
            lp.width = mDisPlayWidth;
            lp.height = mDisPlayWidth * 3 / 4;
            relativeLayout.findViewById(
                    R.id.gallery_viewpage_item_house_image).setLayoutParams(lp);

        }

        String imageUri = imageVo.getUri();
        ProgressBar pb = (ProgressBar) relativeLayout.findViewById(R.id.pb_loading);
        // The full-page type shows the whole image with FIT_CENTER and always calls the loader,
        // with the large placeholder on failure. Other types skip loading when the URI is empty,
        // and the loading spinner is hidden in both branches.
        if (mType == TYPE_HOUSE_DETAIL_TOP_FULL_PAGE) {
            pb.setVisibility(View.GONE);
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.gallery_viewpage_item_house_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FddImageLoader.loadeImage(imageView, imageUri)
                    .failImage(R.mipmap.esf_house_noimage_holder_big).execute();
        } else {
            pb.setVisibility(View.GONE);
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.gallery_viewpage_item_house_image);
            if (mType == TYPE_HOUSE_DETAIL_TOP) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (mType == TYPE_HOUSE_DETAIL_TOP_FULL_PAGE) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            if (!TextUtils.isEmpty(imageUri)) {
                FddImageLoader.loadeImage(imageView, imageUri)
                        .failImage(R.mipmap.esf_house_noimage_holder_big).execute();
            }
        }
        return relativeLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Receives the data index of the tapped image, which is its pager position modulo the image
     * count.
     */
    public interface PagerOnClickListener {
        void onPagerClick(View view, int position);
    }
}
