package com.quavanor.app.activity.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/** The service date of {@link Act_userInfo}: a date picker whose choice is saved at the server (careerTime), then kept and shown. */
public class ServiceDateDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private Act_userInfo activity;

    public ServiceDateDialog() {
    }

    ServiceDateDialog(Act_userInfo activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (Act_userInfo) getActivity();
        }
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        final String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        final Act_userInfo activity = this.activity;
        new com.quavanor.mobile.task.AsyncTaskBase(activity) {
            @Override
            protected boolean doTask() {
                com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest request = ProfileEditTask.profile(activity);
                request.careerTime = date;
                ProfileEditTask.submit(activity, request);
                return true;
            }

            @Override
            protected void onSuccess() {
                UserSpManager.getInstance(activity).setServiceDate(date);
                UserSpManager.getInstance(activity).setUserServiceDate(date);
                activity.serviceDateText.setText(DateUtils.formatDate(date));
            }
        }.execute();
    }
}
