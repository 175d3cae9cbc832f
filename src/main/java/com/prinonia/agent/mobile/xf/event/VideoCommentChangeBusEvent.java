/*
 * Mutable holder for a list of HouseDetailVo.VideoInfo. It does not extend BaseEvent, so
 * EventHelper.postEvent does not accept it.
 */
package com.prinonia.agent.mobile.xf.event;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

import java.util.List;

public class VideoCommentChangeBusEvent {
    private List<HouseDetailVo.VideoInfo> videoInfos;


    public VideoCommentChangeBusEvent(List<HouseDetailVo.VideoInfo> videoInfos) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getVideoInfos.
        this.videoInfos = videoInfos;
    }

    public List<HouseDetailVo.VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setVideoInfos(List<HouseDetailVo.VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }
}
