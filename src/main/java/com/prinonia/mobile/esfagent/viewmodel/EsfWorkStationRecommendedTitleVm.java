package com.prinonia.mobile.esfagent.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.newagent.activity.XjjTaskNotificationActivity;

/**
 * The title row of the recommended tasks on the work station; "all tasks" opens the task list.
 */
public class EsfWorkStationRecommendedTitleVm extends BaseObservable {


    public void onClickAllTask(View view) {
        Intent intent = new Intent(view.getContext(), XjjTaskNotificationActivity.class);
        if (!(view.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        view.getContext().startActivity(intent);
    }

}
