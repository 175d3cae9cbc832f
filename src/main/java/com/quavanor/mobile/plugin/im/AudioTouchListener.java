package com.quavanor.mobile.plugin.im;

import com.gotye.api.GotyeAPI;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to talk: pressing starts a recording for the peer and shows the volume dialog; sliding
 * above the button shows "release to cancel"; releasing sends the voice message unless cancelled.
 */
class AudioTouchListener implements View.OnTouchListener {

    private final QJChatPageActivity activity;

    AudioTouchListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.recording = true;
                activity.audioDialog.setVisibility(View.VISIBLE);
                activity.cancelText.setVisibility(View.GONE);
                activity.talkButton.setText("松开 结束");
                GotyeAPI.getInstance().startTalk(activity.peer);
                return true;
            case MotionEvent.ACTION_MOVE:
                activity.cancelText.setVisibility(event.getY() < 0 ? View.VISIBLE : View.GONE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activity.recording) {
                    activity.recording = false;
                    activity.sendAudio = event.getAction() == MotionEvent.ACTION_UP && event.getY() >= 0;
                    activity.audioDialog.setVisibility(View.GONE);
                    activity.talkButton.setText("按住 说话");
                    GotyeAPI.getInstance().stopTalk();
                }
                return true;
            default:
                return false;
        }
    }
}
