package com.quavanor.mobile.fddemojilib;

/** One emoji: its code in text (e.g. "[你好]"), its picture in the assets, or the delete key. */
public class EmotionEntity {
    private String code;
    private String source;
    private boolean delete;

    /** An emoji whose picture is the asset at source. */
    public static EmotionEntity fromAssert(String code, String source) {
        EmotionEntity entity = new EmotionEntity();
        entity.code = code;
        entity.source = source;
        return entity;
    }

    public String getCode() {
        return code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
