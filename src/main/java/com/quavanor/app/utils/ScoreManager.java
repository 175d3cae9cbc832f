package com.quavanor.app.utils;

import android.content.Context;

import com.quavanor.app.vo.BeatScoreTreeResponseVo;

/** Keeps the listener that a shake for points reports its result to. */
public class ScoreManager {

    /** A shake for points brought this result. */
    public interface OnShakeListener {
        void onShakeSuccess(BeatScoreTreeResponseVo vo);
    }

    private OnShakeListener listener;

    public ScoreManager(Context context) {
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }
}
