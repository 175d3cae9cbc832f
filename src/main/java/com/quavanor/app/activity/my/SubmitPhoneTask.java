package com.quavanor.app.activity.my;

import com.quavanor.app.manager.UserSpManager;

/** Binds {@link Act_changePhone}'s new phone with the code texted to it; the session keeps it and the screen closes. */
class SubmitPhoneTask extends ProfileEditTask {

    private final String phone;

    SubmitPhoneTask(Act_changePhone activity) {
        super(activity, "/xf/agent/phone");
        this.phone = activity.getPhone();
        body.put("phone", phone);
        body.put("code", activity.getCode());
    }

    @Override
    void keep() {
        UserSpManager.getInstance(context).setPhone(phone);
    }
}
