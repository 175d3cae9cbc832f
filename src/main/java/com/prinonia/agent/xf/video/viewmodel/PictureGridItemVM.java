/*
 * Adapter item view model that keeps the ImageItem from setData in a public field for binding. It
 * ignores the position, and each call replaces the previous item.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.ImageItem;

public class PictureGridItemVM extends BaseAdapterViewModel<ImageItem> {

    public ImageItem imageItem;

    @Override
    public void setData(int oncePosition, ImageItem data) {
        imageItem = data;
    }
}
