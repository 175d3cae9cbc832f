/*
 * Backs one picture section of the publish screen, either layout or indoor pictures depending on
 * the type given to the constructor. It wraps the bound photo layout and sets the section title.
 * For indoor pictures it turns photo-count changes into a subtitle nudging the user toward six
 * pictures. getHousePhotos appends the section's pictures to the house object's shared list, and
 * the parent resets that list first so both sections add up into one list.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.WebViewActivity;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseSelectPhotoViewBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView6;

import java.util.ArrayList;

public class EsfPublishSelectPhotoVM extends BaseObservable {
    public static final int TYPE_LAYOUT_PHOTO = 1;//户型图
    public static final int TYPE_INDOOR_PHOTO = 2;//室内图

    private String categoryName;
    private String subTitle;

    /**
     * The target count, used only for the indoor subtitle.
     */
    private final int HINT_PHOTO_COUNT = 6;
    private int type;

    private EsfLinearlayoutItemView6 photoLayout;

    public EsfPublishSelectPhotoVM(EsfPublishHouseSelectPhotoViewBinding binding, int type) {
        this.type = type;
        this.photoLayout = binding.photoLayout;

        // Only the indoor type listens for count changes. The layout type sets a null listener, so
        // its subtitle is never set, and any other type value leaves the category name unset.
        switch (type){
            case TYPE_LAYOUT_PHOTO:
                setCategoryName("户型图");
                photoLayout.setListener(null);
                break;
            case TYPE_INDOOR_PHOTO:
                setCategoryName("室内图");
                photoLayout.setListener(new EsfLinearlayoutItemView6.OnPhotoChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        onPhotoCountChange(count);
                    }
                });
                break;
        }
    }

    private void onPhotoCountChange(int count) {
        switch (type){
            case TYPE_LAYOUT_PHOTO:
                break;
            case TYPE_INDOOR_PHOTO:
                // With 2 pictures the subtitle reads "再传4张效果会翻倍哦" (upload 4 more). With 6 or more,
                // or a negative count, the subtitle is cleared.
                if(count < HINT_PHOTO_COUNT && count >= 0){
                    setSubTitle("再传" + String.valueOf(HINT_PHOTO_COUNT - count) + "张效果会翻倍哦");
                }else{
                    setSubTitle("");
                }
                break;
        }
    }

    /**
     * Hands the picture list to the layout only when it is non-empty. A null or empty list keeps
     * whatever the layout already shows.
     */
    public void parseAddHouseVo(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null){
            if(addHouseVo.getHousePic() != null && !addHouseVo.getHousePic().isEmpty()){
                photoLayout.updateData(addHouseVo.getHousePic());
            }
        }
    }

    /**
     * Nothing is added when the layout has no pictures, so an empty section leaves the shared list
     * as it was.
     */
    public EsfAddHouseVo getHousePhotos(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null && photoLayout.getPhotos() != null && !photoLayout.getPhotos().isEmpty()){
            switch (type){
                case TYPE_LAYOUT_PHOTO:
                    for (ImageVo image : photoLayout.getPhotos()) {
                        if(image == null){
                            continue;
                        }
                        // Layout pictures are tagged type 1 before being added, so they can be
                        // told apart from the indoor ones in the merged list. Indoor pictures keep
                        // their own type.
                        image.setImageType(1);//户型图标记为类型1
                    }
                    break;
                case TYPE_INDOOR_PHOTO:
                    break;
            }

            // Creates the list when it is null, as it is after the parent resets it before calling
            // both sections.
            if(addHouseVo.getHousePic() == null){
                addHouseVo.setHousePic(new ArrayList<ImageVo>());
            }

            addHouseVo.getHousePic().addAll(photoLayout.getPhotos());
        }
        return addHouseVo;
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(BR.categoryName);
    }

    @Bindable
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        notifyPropertyChanged(BR.subTitle);
    }

    public EsfLinearlayoutItemView6 getPhotoLayout() {
        return photoLayout;
    }

    /**
     * Opens an in-app web view at the photo-standard page taken from string resources, with a
     * fixed title.
     */
    public void onPhotoGuideLineClick(View view) {
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, view.getContext().getString(R.string.esf_take_photo_standard));
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "图片拍摄标准");
        Context context = view.getContext();
        context.startActivity(intent);
    }
}
