/*
 * Serializable live-stream record used for both the stream list and the user's booked streams. The
 * two groups of fields come from different responses, so any one instance may have the other group
 * still null or zero.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class PropertyLiveEntity implements Serializable {
    //直播列表返回字段
    public int channelId ;
    public int roomId;
    public String roomName ;
    public String systemTime ;
    public String beginTime ;
    public String overTime;
    public String updateTime ;
    public String createTime ;
    public int columnId;
    public String columnName ;
    public String imgUrl;
    public int status ;

    //我预约的直播返回字段
    public int streamId;
    /**
     * 观看地址
     */
    public String liveUrl ;
    /**
     * 回放地址
     */
    public String playBackUrl ;
    public String subscribeTime ;
    public String imConversationId ;
    public int playCount ;
    public String channelName;
    public String streamKey;
    public String publishSecurity ;
    public String hub ;
    /**
     * Several play addresses, told apart by urlType as listed on PlayUrl.
     */
    public List<PlayUrl> playUrls;

    /**
     * 0 rtmp 观看地址
     * 1 hls 观看地址
     * 2 dash 观看地址
     * 3 wflv 观看地址
     * 4 wshls 观看地址
     */
    public class PlayUrl implements Serializable {
        /**
         * PlayUrl is a non-static inner class, so each instance belongs to an enclosing
         * PropertyLiveEntity.
         */
        public String url;
        public int urlType;
    }
}
