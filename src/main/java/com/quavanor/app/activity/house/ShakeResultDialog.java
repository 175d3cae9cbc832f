package com.quavanor.app.activity.house;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quavanor.app.vo.BeatScoreTreeResponseVo;

/** The result of a shake for points: the points won and the server's tip. */
public class ShakeResultDialog extends DialogFragment {

    private final Activity activity;
    private final BeatScoreTreeResponseVo beat;

    public ShakeResultDialog(Activity activity, BeatScoreTreeResponseVo beat) {
        this.activity = activity;
        this.beat = beat;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity).setTitle("获得" + beat.awardScore + "积分")
                .setMessage(beat.awardTips).setPositiveButton("确定", null).create();
    }
}
