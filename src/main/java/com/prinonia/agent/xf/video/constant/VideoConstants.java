/*
 * Limits and storage locations for recording, trimming and mixing short videos. Sizes are bytes
 * (150 MB is 157,286,400) and durations are milliseconds (600,000 for ten minutes). The paths are
 * built once, when the class loads, from the external storage directory.
 */
package com.prinonia.agent.xf.video.constant;

import android.os.Environment;

public class VideoConstants {

    /**
     * 视频相关常量
     */
    //视频录制最大150M
    public static final int VIDEO_MAX_SIZE = 1024 * 1024 * 150;
    //视频需要压缩的最小大小
    public static final int VIDEO_NEED_COMPRESS_MIN_SIZE = 1024 * 1024 * 30;
    //视频录制最大时长600秒
    public static final int VIDEO_MAX_DURATION = 1000 * 60 * 10;
    //视频录制最小时长15秒
    public static final int VIDEO_MIN_DURATION = 1000 * 15;
    /**
     * 视频录制保存路径
     */
    public static final String VIDEO_RECORD_PATH = Environment.getExternalStorageDirectory() + "/shortVideo/record/";
    /**
     * 视频裁剪保存路径
     */
    public static final String VIDEO_EDIT_PATH = Environment.getExternalStorageDirectory() + "/shortVideo/edit/";
    /**
     * 视频添加背景音乐保存路径
     */
    public static final String VIDEO_COMPOUND_PATH = Environment.getExternalStorageDirectory() + "/shortVideo/compound/";

    /**
     * 添加背景音乐到视频里面的背景音乐的名字
     */
    public static final String AUDIO_FILE_NAME = "PaperWings.mp3";
    /**
     * Unlike the shortVideo folders, this path has no trailing slash, so callers must add the
     * separator themselves.
     */
    public static final String AUDIO_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mixAudio";
    /**
     * Gives <external storage>/mixAudio/PaperWings.mp3.
     */
    public static final String AUDIO_FULL_NAME = AUDIO_FILE_PATH + "/" + AUDIO_FILE_NAME;

}
