package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

/** What the withdraw-password screens share: showing a password field in clear, and the rule for a new password. */
final class PasswordChecks {

    private PasswordChecks() {
    }

    static void show(EditText field, boolean visible) {
        field.setInputType(InputType.TYPE_CLASS_NUMBER | (visible ? InputType.TYPE_NUMBER_VARIATION_NORMAL : InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        field.setSelection(field.getText().length());
    }

    /** A withdraw password is 6 digits, typed the same twice; false (with a toast) otherwise. */
    static boolean validNew(Context context, String password, String repeat) {
        String error = null;
        if (!password.matches("\\d{6}")) {
            error = "提现密码为6位数字";
        } else if (!password.equals(repeat)) {
            error = "两次输入的密码不一致";
        }
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
        return error == null;
    }

    static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
