/*
 * Converts a house's pictures and videos into one mixed list for a custom photo layout, and back
 * again. parseAddHouseVo gives each item a display type, counts the items of each type and hands
 * everything to the layout. getHouseVideoAndPhoto reads the layout's current items and splits them
 * into a video list and an image list on the house object. Upload results and layout-picture
 * updates from the activity are forwarded to the layout, and the gallery button asks the activity
 * for a layout picture.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.WebViewActivity;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectVideoPhotoViewBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView7;

import java.util.ArrayList;
import java.util.List;

public class PublishSelectVideoAndPhotoVM extends BaseObservable {
    private EsfLinearlayoutItemView7 photoLayout;
    private PublishHouseActivity activity;

    public PublishSelectVideoAndPhotoVM(PublishHouseActivity activity, EsfPublishHouseSelectVideoPhotoViewBinding binding) {
        this.activity = activity;
        photoLayout = binding.photoLayout;
        // The gallery click calls back into the host activity instead of opening a picker here.
        binding.photoLayout.setOnLayoutGalleryClickListener(new EsfLinearlayoutItemView7.OnLayoutGalleryClickListener() {
            @Override
            public void onLayoutGalleryClick() {
                activity.getLayoutPic();
            }
        });
    }

    public void parseAddHouseVo(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null) {
            return;
        }
        List<EsfLinearlayoutItemView7.MixedVideoAndImageVo> mixedInfos = new ArrayList<>();
        // These counts are passed to the layout with the list and match the types set below: 0 for
        // photos, 1 for videos and 2 for layout pictures.
        int photoSize = 0, videoSize = 0, layoutSize = 0;
        List<ImageVo> housePic = addHouseVo.getHousePic();

        if (housePic != null) {
            for (int i = 0; i < housePic.size(); i++) {
                ImageVo imageVo = housePic.get(i);
                EsfLinearlayoutItemView7.MixedVideoAndImageVo mixedVideoAndImageVo = new EsfLinearlayoutItemView7.MixedVideoAndImageVo(imageVo);
                // image type 1 is a house photo, anything else a layout picture
                if (imageVo.getImageType() == 1) {
                    mixedVideoAndImageVo.setType(0);
                    photoSize++;
                } else {
                    mixedVideoAndImageVo.setType(2);
                    layoutSize++;
                }
                mixedInfos.add(mixedVideoAndImageVo);
            }
        }
        List<HouseDetailVo.VideoInfo> videos = addHouseVo.getVideoInfos();
        if (videos != null) {
            // Videos are collected separately and then inserted at index photoSize. For example,
            // housePic [photo, photo, layout] plus one video gives [photo, photo, video, layout]
            // with counts 2, 1 and 1.
            List<EsfLinearlayoutItemView7.MixedVideoAndImageVo> videoList = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) {
                HouseDetailVo.VideoInfo videoInfo = videos.get(i);
                EsfLinearlayoutItemView7.MixedVideoAndImageVo mixedVideoAndImageVo = new EsfLinearlayoutItemView7.MixedVideoAndImageVo(videoInfo);
                mixedVideoAndImageVo.setType(1);
                videoSize++;
                videoList.add(mixedVideoAndImageVo);
            }
            // videos are placed right after the house photos
            mixedInfos.addAll(photoSize, videoList);
        }
        photoLayout.updateData(mixedInfos, photoSize, videoSize, layoutSize);
    }

    public EsfAddHouseVo getHouseVideoAndPhoto(EsfAddHouseVo addHouseVo) {
        // Writes only when the layout holds at least one item; with an empty layout the house
        // object keeps the pictures and videos it already had.
        if (addHouseVo != null && photoLayout.getPhotos() != null && !photoLayout.getPhotos().isEmpty()) {
            List<HouseDetailVo.VideoInfo> videoInfos = new ArrayList<>();
            List<ImageVo> imageVos = new ArrayList<>();
            for (int i = 0; i < photoLayout.getPhotos().size(); i++) {
                EsfLinearlayoutItemView7.MixedVideoAndImageVo mixedVideoAndImageVo = photoLayout.getPhotos().get(i);
                // Type 1 items become videos; types 0 and 2 both go back into housePic, so photos
                // and layout pictures share one list in the layout's order.
                if (mixedVideoAndImageVo.getType() == 1) {
                    videoInfos.add(mixedVideoAndImageVo.getVideoInfo());
                } else {
                    imageVos.add(mixedVideoAndImageVo.getImageVo());
                }
            }
            addHouseVo.setVideoInfos(videoInfos);
            addHouseVo.setHousePic(imageVos);
        }
        // Returns the same object it was given, including when that object is null.
        return addHouseVo;
    }

    public EsfLinearlayoutItemView7 getPhotoLayout() {
        return photoLayout;
    }

    public void onPhotoGuideLineClick(View view) {
        // Opens the photo-guide web page, whose address comes from a string resource, under a
        // fixed title.
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, view.getContext().getString(R.string.esf_take_photo_standard));
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "图片拍摄标准");
        view.getContext().startActivity(intent);
    }

    public void uploadVideoSuccess(String ossVideoId, String localVideoUrl) {
        photoLayout.uploadVideoSuccess(ossVideoId,localVideoUrl);
    }

    public void updateLayout(ImageVo imageVo) {
        photoLayout.updateLayout(imageVo);
    }
}
