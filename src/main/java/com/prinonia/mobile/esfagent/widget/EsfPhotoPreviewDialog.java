/*
 * Shows a list of image URLs as a swipeable, full-screen pager dialog that opens at a chosen index
 * and closes when any page is tapped. The caller passes the URL list and start index as fragment
 * arguments, and onCreate copies them into fields. onCreateView builds the pager with an adapter
 * that shares that list and the dismiss listener. onStart then sizes the dialog's window to the
 * whole display.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class EsfPhotoPreviewDialog extends DialogFragment {
    /**
     * Argument key for the URL list; onCreate reads it with getSerializable and casts it to
     * ArrayList<String>.
     */
    public static final String ARGS_IMAGE_URL_LIST = "args_image_url_list";
    public static final String ARGS_IMAGE_SELECT_INDEX = "args_image_select_index";

    /**
     * Starts empty, so the pager shows no pages when no arguments were set.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    private int mSelectIndex = 0;
    private ViewPager mImageViewPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImageUrlList = (ArrayList<String>) getArguments().getSerializable(ARGS_IMAGE_URL_LIST);
            // getInt returns 0 when the key is absent, so the pager then opens on the first page.
            mSelectIndex = getArguments().getInt(ARGS_IMAGE_SELECT_INDEX);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.esf_dialog_photo_preview, container, false);
        mImageViewPage = (ViewPager) view.findViewById(R.id.esf_dialog_photo_preview_vp);
        MyAdapter adapter = new MyAdapter(getContext(), mImageUrlList, mPageListener);
        mImageViewPage.setAdapter(adapter);
        // ViewPager clamps the index to the adapter's range, so index 5 with three URLs opens the
        // last page.
        mImageViewPage.setCurrentItem(mSelectIndex);
        return view;
    }

    /**
     * Attached to every page; dismissAllowingStateLoss avoids the exception a plain dismiss throws
     * when the tap arrives after the activity has saved its state.
     */
    private View.OnClickListener mPageListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            //点击图片跳转到上一个页面
            EsfPhotoPreviewDialog.this.dismissAllowingStateLoss();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = getDialog().getWindow();
        // fully transparent background
        ColorDrawable drawable = new ColorDrawable(0x00FFFFFF);
        window.setBackgroundDrawable(drawable);
        // Clearing the decor view's padding removes the default dialog inset, so the content can
        // reach the display edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height come from the display's metrics, so on a 1080 by 1920 display the
        // window is 1080 by 1920 pixels.
        attributes.width = displayMetrics.widthPixels;
        attributes.height = displayMetrics.heightPixels;
        window.setAttributes(attributes);
    }


    /**
     * Creates one page view per URL and uses that view itself as the page key, so isViewFromObject
     * compares by identity and destroyItem removes the object directly.
     */
    class MyAdapter extends PagerAdapter {
        ArrayList<String> mImageUrlList;
        LayoutInflater mInflater;
        View.OnClickListener mPageClickListener;

        public MyAdapter(Context context, ArrayList<String> urlList, View.OnClickListener listener) {
            mImageUrlList = urlList;
            mInflater = LayoutInflater.from(context);
            mPageClickListener = listener;
        }

        @Override
        public int getCount() {
            return mImageUrlList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.esf_item_photo_preview_dialog, container, false);
            ImageView sdImage = (ImageView) view.findViewById(R.id.esf_item_photo_preview_dialog_sd);
            // A null or blank entry still gets a page, but no image load is started for it.
            if (!TextUtils.isEmpty(mImageUrlList.get(position))) {
                FddImageLoader.loadeImage(sdImage, mImageUrlList.get(position)).execute();
            }
            view.setOnClickListener(mPageClickListener);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
