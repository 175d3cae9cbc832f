package com.prinonia.agent.xf.login.bindadater;

import android.databinding.BindingAdapter;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

/**
 * Binding adapters of the login pages: the pressed ripple of the commit buttons, the length limit
 * of the phone and password fields and the show-password switch.
 */
public class LoginBindingAdapter {

    @BindingAdapter("login_ripple")
    public static void setRipple(View view, boolean ripple) {
        if (!ripple) {
            return;
        }
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                && view.getForeground() == null) {
            view.setForeground(view.getContext().getResources().getDrawable(value.resourceId));
        }
        view.setClickable(true);
    }

    @BindingAdapter("login_max_length")
    public static void setInputTypeLengthFitler(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @BindingAdapter("login_show_pwd")
    public static void setShowPwd(EditText editText, boolean showPwd) {
        editText.setTransformationMethod(showPwd ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }
}
