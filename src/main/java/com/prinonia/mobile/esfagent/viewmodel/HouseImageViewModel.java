/*
 * Bindable state for one image tile: url, description, submitter text, video flag, isOnFdd flag
 * and click listener. It is filled by one of three parseFromEntity overloads, one per source type,
 * and each overload sets url and description. Only the estate-image overload copies a display flag
 * into isOnFdd and may set the submitter; the other two set isOnFdd to 2.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;

public class HouseImageViewModel extends BaseObservable{
    String url;
    String des;
    String submitterName;
    /**
     * No parse overload changes isVideo, so it stays 1 until setIsVideo is called.
     */
    int isVideo = 1;
    /**
     * Also defaults to 2, the same value the VideoInfo and ZfHouseImageVo overloads write.
     */
    int isOnFdd = 2;
    View.OnClickListener itemClickListerner;

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyPropertyChanged(BR.des);
    }

    @Bindable
    public int getIsOnFdd() {
        return isOnFdd;
    }

    public void setIsOnFdd(int isOnFdd) {
        this.isOnFdd = isOnFdd;
        notifyPropertyChanged(BR.isOnFdd);
    }

    @Bindable
    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
        notifyPropertyChanged(BR.isVideo);
    }

    @Bindable
    public View.OnClickListener getItemClickListerner() {
        return itemClickListerner;
    }

    public void setItemClickListerner(View.OnClickListener itemClickListerner) {
        this.itemClickListerner = itemClickListerner;
        notifyPropertyChanged(BR.itemClickListerner);
    }
    /**
     * The argument must be non-null. The submitter text is set, with a fixed prefix, only for a
     * non-empty agent name. An empty name leaves any earlier submitter text on a reused instance.
     */
    public HouseImageViewModel parseFromEntity(HouseDetailVo.EstateImageDto estateImageDto){
        setIsOnFdd(estateImageDto.isBuyerDisplay);
        setUrl(estateImageDto.getImageUrl());
        setDes(estateImageDto.getImageDesc());
        if(!TextUtils.isEmpty(estateImageDto.getAgentName())){
            setSubmitterName("来自"+estateImageDto.getAgentName());
        }

        return this;
    }

    /**
     * Uses the video's cover image and description and does not touch the submitter text.
     */
    public HouseImageViewModel parseFromEntity(HouseDetailVo.VideoInfo estateImageDto){
        setIsOnFdd(2);
        setUrl(estateImageDto.getCoverImageUrl());
        setDes(estateImageDto.getDescription());

        return this;
    }
    /**
     * Takes its description from the image type string rather than from a free-text field.
     */
    public HouseImageViewModel parseFromEntity(ZfHouseImageVo vo){

        setUrl(vo.getUrl());
        setDes(vo.getImageTypeString());
        setIsOnFdd(2);
        return this;
    }
    @Bindable
    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
        notifyPropertyChanged(BR.submitterName);
    }
}
