/*
 * Holds a video's network URL, cover image URL and short description as public strings.
 */
package com.prinonia.agent.xf.entity.pojo.video;

import java.io.Serializable;

public class VideoSimpleVo implements Serializable {

    //视频的网络地址
    public String url;
    //封面地址
    public String coverImageUrl;
    //视频简介
    public String description;

}
