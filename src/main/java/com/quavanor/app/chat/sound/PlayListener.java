package com.quavanor.app.chat.sound;

/**
 * 音频播放监听器
 *
 */
public interface PlayListener {
    /**
     * 播放开始事件
     */
    void onStart();
    /**
     *播放停止事件
     */
    void onStop();

}
