/*
 * Loads images into views through FddImageLoader, either from a plain URL or from an ImageVo.
 */
package com.prinonia.mobile.esfagent.utils;

import android.widget.ImageView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.ImageVo;

public class FddImageLoaderHelper {
    private FddImageLoaderHelper() {

    }

    public static final void loadImage(ImageView imageView, ImageVo imageVo) {
        StringBuilder url = new StringBuilder();
        url.append(imageVo.getUri());
        // The suffix is appended directly to the URI with no separator, and only when the ImageVo
        // asks for it.
        if (imageVo.isNeedAddSuffix()) {
            url.append("-agent800");//专用压缩格式
        }
        FddImageLoader.loadeImage(imageView, url.toString()).execute();
    }

    public static final void loadImage(ImageView imageView, String url) {
        FddImageLoader.loadeImage(imageView, url).execute();
    }
}
