/*
 * Shows one full-screen, zoomable image inside a pager, using the URL, position and count passed
 * in through the fragment arguments. onCreate reads the arguments and marks the fragment as
 * created. onCreateView wires single taps to the host activity and starts an asynchronous image
 * load with a loading indicator. When the page stops being visible, setUserVisibleHint resets any
 * zoom so the image is back at its initial size when the user returns to it.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoadingListener;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfLargeImageActivity;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.widget.ZoomableImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * desc: 二手房带缩放功能的查看大图界面
 */

@Instrumented
public class EsfLargeImageZoomFragment extends Fragment {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfLargeImageZoomFragment";
    private static final String EXTRA_IMAGE = "extra_image";
    private static final String EXTRA_IAMGE_URL = "extra_image_url";

    private int mDisplayHeight;
    private int mDisplayWidth;

    private String imageUrl;

    /**
     * Stays true until onCreate runs, so a visibility hint delivered before the fragment is
     * created skips the zoom reset.
     */
    private boolean isFirst = true;

    /**
     * The position and count are stored under the "pos" and "count" keys and read back in
     * onCreate; they end up as the view's tag and its setPos values.
     */
    public static EsfLargeImageZoomFragment newInstance(String imgUrl, int pos, int count) {

        Bundle args = new Bundle();
        args.putString(EXTRA_IAMGE_URL, imgUrl);
        args.putInt("pos", pos);
        args.putInt("count", count);
        EsfLargeImageZoomFragment fragment = new EsfLargeImageZoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ZoomableImageView imageView;
    private State state;
    int img_position = 0;
    int img_count = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Without arguments the URL becomes "" and the position and count become 0. An empty or
        // missing URL makes onCreateView skip the image load.
        imageUrl = arguments != null ? arguments.getString(EXTRA_IAMGE_URL) : "";
        img_position = arguments != null ? arguments.getInt("pos") : 0;
        img_count = arguments != null ? arguments.getInt("count") : 0;
        final DisplayMetrics displayMetrics = AndroidUtils.getDisplayMetrics(getActivity());
        mDisplayWidth = displayMetrics.widthPixels;
        mDisplayHeight = displayMetrics.heightPixels;
        isFirst = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View convertView = inflater.inflate(R.layout.esf_item_pager_large_image, container, false);
        imageView = (ZoomableImageView) convertView.findViewById(R.id.zoomable_image_view);
        // The tag and setPos both carry this page's index, so the view can be matched to its page.
        imageView.setTag(img_position);
        imageView.setPos(img_position, img_count);

        imageView.setOnSingleClickListener(new ZoomableImageView.OnSingleClickListener() {
            @Override
            public boolean onSingleClick(MotionEvent event) {
                // Taps are forwarded only while the activity is attached and not finishing. The
                // cast requires the host to be EsfLargeImageActivity.
                final FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    ((EsfLargeImageActivity)activity).onImageClick(imageView);
                }
                return false;
            }
        });

        final String imageUrl = this.imageUrl;
        // With no URL the view keeps its layout size and no load or loading indicator is started.
        if (!TextUtils.isEmpty(imageUrl)) {

            WindowManager wm = (WindowManager) getActivity()
                    .getSystemService(Context.WINDOW_SERVICE);

            // The view's size is fixed to the full display width and height before loading, so the
            // image is laid out against the whole screen.
            ViewGroup.LayoutParams layout = imageView.getLayoutParams();
            // 获得屏幕的大小
            layout.width = wm.getDefaultDisplay().getWidth(); // 宽度
            layout.height = wm.getDefaultDisplay().getHeight(); // 高度
            imageView.setLayoutParams(layout);

            // The indicator is shown before the load starts and hidden in both the success and
            // error callbacks, so it does not remain once the load ends either way.
            convertView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            FddImageLoader.loadeImage(imageView, imageUrl)
                    .loadingListener(new FddImageLoadingListener() {
                        @Override
                        public void onSuccess(ImageView image) {
                            convertView.findViewById(R.id.loading).setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(ImageView image, Exception e) {
                            convertView.findViewById(R.id.loading).setVisibility(View.GONE);
                        }
                    }).execute();

        }
        return convertView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The analytics agent is notified first, so it sees every hint even if the code below
        // throws; any exception there is logged instead of propagated.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        try {
            super.setUserVisibleHint(isVisibleToUser);
            if (!isVisibleToUser) {
                //滑动到其他页时，恢复图片到初始大小
                if (!isFirst && imageView != null && imageView.isZoom()) {
                    imageView.resetImage();
                    imageView.currentScale = 1.0f;
                    state = State.INIT;
                }
            }
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    /**
     * Only INIT is assigned in this class, during the zoom reset.
     */
    private enum State {
        INIT, DRAG, ZOOM
    }
}
