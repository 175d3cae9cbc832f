/*
 * Route strings for the short-video publishing pages, each built as host + page segment + page
 * name; for example "/xf" + "/page" + "/shoot_video" gives "/xf/page/shoot_video". Editing
 * XF_PATH_HOST or PAGE changes every route together.
 */
package com.prinonia.agent.xf.video.constant;

public class VideoRoutePathConstans {

    public static final String PAGE = "/page";

    public static final String XF_PATH_HOST = "/xf";

    /**
     * 选择楼盘/房源
     */
    public static final String XF_CHOOSE_CELL_OR_HOUSE = XF_PATH_HOST + PAGE + "/choose_cell_or_house";


    /**
     * 拍摄视频
     */
    public static final String XF_SHOOT_VIDEO = XF_PATH_HOST + PAGE + "/shoot_video";

    /**
     * 选择视频
     */
    public static final String XF_CHOOSE_VIDEO = XF_PATH_HOST + PAGE + "/choose_video";


    /**
     * 视频合成
     */
    public static final String XF_COMPOUND_VIDEO = XF_PATH_HOST + PAGE + "/compound_video";

    /**
     * 视频发布
     */
    public static final String XF_PUBLISH_MEDIA = XF_PATH_HOST + PAGE + "/publish_media";

    /**
     * 楼盘/房源发布主页
     */
    public static final String XF_PUBLISH_MEDIA_HOME = XF_PATH_HOST + PAGE + "/publish_media_home";

}
