package com.quavanor.app.fragment.house;

import android.view.View;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.house.PostPicBrowserActivity;
import com.quavanor.app.ui.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

/** A tap on a photo of the house page opens the photos full size at that one. */
class PhotoPagerListener implements ImageViewPager.PhotoClickListener {

    private final PropertyFragmentWithCore fragment;

    PhotoPagerListener(PropertyFragmentWithCore fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoClick(View v, int index) {
        List<String> urls = new ArrayList<String>();
        for (HouseDetailResponse.Photo photo : fragment.houseDetail.getPhotos()) {
            urls.add(photo.getLargeImgUrl());
        }
        PostPicBrowserActivity.toHere(fragment.getActivity(), urls, index);
    }
}
