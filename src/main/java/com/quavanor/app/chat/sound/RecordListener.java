package com.quavanor.app.chat.sound;

/**
 * 录音监听器
 *
 */
public interface RecordListener {
    /**
     * 录音开始事件
     */
    void onRecordStart();
    /**
     * 录音停止事件
     */
    void onRecordStop();
}
