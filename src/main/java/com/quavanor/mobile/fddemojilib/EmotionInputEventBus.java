package com.quavanor.mobile.fddemojilib;

/** Hands an emoji picked on the emoji pager to the input that listens (the chat box). */
public class EmotionInputEventBus {
    public static final EmotionInputEventBus instance = new EmotionInputEventBus();

    public interface EmotionInputEventListener {
        void onEmotionInput(EmotionEntity entity);
    }

    private EmotionInputEventListener listener;

    public void setEmotionInputEventListener(EmotionInputEventListener listener) {
        this.listener = listener;
    }

    public void postEmotion(EmotionEntity entity) {
        if (listener != null) {
            listener.onEmotionInput(entity);
        }
    }
}
