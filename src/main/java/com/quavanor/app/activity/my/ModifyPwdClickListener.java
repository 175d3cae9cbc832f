package com.quavanor.app.activity.my;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The clicks of {@link Act_modifyLoginPwd}: the eye shows or hides the new password; commit sends
 * the old and the new password for the agent's mobile (PUT /agents/{mobile}/info/password) once
 * the input passes validateInput, and closes the screen on success.
 */
class ModifyPwdClickListener extends ClickListener {

    private final Act_modifyLoginPwd activity;
    private boolean passwordShown;

    ModifyPwdClickListener(Act_modifyLoginPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.activity_change_pwd_eye) {
            passwordShown = !passwordShown;
            v.setSelected(passwordShown);
            activity.newPwdInput.setTransformationMethod(passwordShown
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            activity.newPwdInput.setSelection(activity.newPwdInput.getText().length());
        } else if (v.getId() == R.id.activity_change_pwd_commit && activity.validateInput()) {
            JSONObject body = new JSONObject();
            try {
                body.put("oldPassword", activity.getOldPassword());
                body.put("newPassword", activity.getNewPassword());
            } catch (JSONException e) {
                return;
            }
            String mobile = UserSpManager.getInstance(activity).getPhone();
            NetJson.getInstance(activity).put("/agents/" + mobile + "/info/password", body.toString(), new I_OnAttachJson() {
                @Override
                public void onStart() {
                }

                @Override
                public void onBody(String data) {
                    activity.onChangeSuccess();
                }
            }, true);
        }
    }
}
