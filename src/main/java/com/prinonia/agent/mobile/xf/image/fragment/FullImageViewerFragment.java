/*
 * Displays a swipeable list of images under a black title bar that shows the current index as
 * n/total. newInstance stores the URLs and the start index in the argument Bundle.
 * onActivityCreated reads them back, finds the views, then sets up the title bar and the
 * ImageViewer, whose slide listener keeps the title in step. The back arrow finishes the host
 * activity, and the lifecycle overrides report hidden, pause, resume and visibility changes to
 * VdsAgent.
 */
package com.prinonia.agent.mobile.xf.image.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.base.utils.engine.GlideEngine;
import com.quavanor.mobile.base.widgets.ImageViewer;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.mobile.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class FullImageViewerFragment extends Fragment {
    public static final String ARGS_IMAGE_URLS = "args_image_urls";
    public static final String ARGS_IMAGE_POSITION = "args_image_position";
    private ArrayList<String> urls;
    private List<ImageViewer.ImageViewItem> itemList;
    private int position;
    private ImageViewer imageViewer;
    private BaseTitleBar titleBar;

    /**
     * @param imageUrls     url
     * @param imagePosition position
     * @return FullImageViewerFragment
     */
    public static FullImageViewerFragment newInstance(ArrayList<String> imageUrls, int imagePosition) {
        // Arguments travel in a Bundle so they survive the fragment being recreated. The list goes
        // in as Serializable and is cast back to ArrayList in onActivityCreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_IMAGE_URLS, imageUrls);
        bundle.putInt(ARGS_IMAGE_POSITION, imagePosition);
        FullImageViewerFragment fragment = new FullImageViewerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_image_viewer, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here, after the view exists, because getView() is needed below. A
        // null list becomes empty, so the title never reads size from null.
        urls = (ArrayList<String>) getArguments().getSerializable(ARGS_IMAGE_URLS);
        urls = (urls == null ? new ArrayList<String>() : urls);
        position = getArguments().getInt(ARGS_IMAGE_POSITION);

        imageViewer = (ImageViewer) getView().findViewById(R.id.image_viewer);
        titleBar = (BaseTitleBar) getView().findViewById(R.id.title_bar);

        // urls, position and titleBar must all be set before this call, since updateTitleText
        // reads all three.
        initTitlebar();
        initImageViewer(urls);
    }
    private void initTitlebar() {
        titleBar.setBackgroundResource(R.color.black);
        titleBar.setTitleColor("#FFFFFF");
        titleBar.hideDivider();
        titleBar.setLeftImage(R.drawable.base_icon_white_arrow, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Shows the starting index before any slide; with position 0 and three URLs the title
        // reads 1/3.
        updateTitleText(position);
    }
    //Initialize ImageViewer
    private void initImageViewer(ArrayList<String> imageUrls) {
        itemList = new ArrayList<>();
        // Builds one ImageViewItem per URL in the same order, so slide indexes match indexes in
        // urls.
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageViewer.ImageViewItem item = new ImageViewer.ImageViewItem();
            item.setImageUrl(imageUrls.get(i));
            itemList.add(item);
        }
        imageViewer.setImageLoaderEngine(new GlideEngine());
        imageViewer.setImageList(itemList);
        imageViewer.setCurrentItem(position, false);
        imageViewer.setPlaceHolderId(R.drawable.home_bg_pic);
        imageViewer.setOnImageSlideListener(new ImageViewer.OnImageSlideListener() {
            @Override
            public void onSlide(int position, ImageViewer.ImageViewItem item) {//image slide
                updateTitleText(position);
            }
        });

    }
    private void updateTitleText(int position) {//1/2
        // The index is zero-based, hence the +1; the second of five images gives 2/5.
        titleBar.setTitleText((position + 1) + "/" + urls.size(), null);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
