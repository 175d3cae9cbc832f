package com.quavanor.app.activity.my;

import android.content.Intent;
import android.view.View;

import com.quavanor.app.activity.my.bonus.Act_authentication;
import com.quavanor.app.fragment.LoadingFragment;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

/** The rows of {@link Act_userInfo}: each opens the screen that edits it; their results refresh the profile. */
class UserInfoClickListener extends ClickListener {

    private final Act_userInfo activity;

    UserInfoClickListener(Act_userInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_more_logout) {
            activity.logout();
        } else if (id == R.id.activity_info_head || id == R.id.activity_info_avatar) {
            activity.photoDialog = LoadingFragment.newInstance(activity);
            activity.photoDialog.show(activity.getSupportFragmentManager(), "choose_avatar");
        } else if (id == R.id.idcard_certi) {
            Act_authentication.start(activity, Act_userInfo.REQUEST_IDCARD, activity.idcard);
        } else if (id == R.id.activity_info_name) {
            open(Act_changeName.class, Act_userInfo.REQUEST_SET_NAME);
        } else if (id == R.id.activity_info_password) {
            open(Act_modifyLoginPwd.class, Act_userInfo.REQUEST_FINISH);
        } else if (id == R.id.activity_info_gender) {
            open(Act_setGender.class, Act_userInfo.REQUEST_SET_GENDER);
        } else if (id == R.id.activity_info_signature) {
            open(Act_signature.class, Act_userInfo.REQUEST_SET_SIGNATURE);
        } else if (id == R.id.activity_info_phone) {
            open(Act_changePhone.class, Act_userInfo.REQUEST_SET_NAME);
        } else if (id == R.id.activity_info_store) {
            Act_changeStore.start(activity);
        } else if (id == R.id.activity_info_bind_store) {
            open(Act_changeStore.class, Act_userInfo.REQUEST_BIND_STORE);
        } else if (id == R.id.activity_info_service_date) {
            activity.showDatePicker();
        }
    }

    private void open(Class<?> screen, int requestCode) {
        activity.startActivityForResult(new Intent(activity, screen), requestCode);
    }
}
