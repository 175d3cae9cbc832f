/*
 * Backs the add-landlord screen. It restricts the phone field as it is typed and, on save,
 * validates the name and phone held in its bindable fields before handing them to the registered
 * listener as a ZfHouseHostVo. The constructor needs the generated binding because it reaches into
 * the phone input view to set its input type, length filter and watcher.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.ZfActivityAddLandlordBinding;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 租房添加房源——>房东
 */
public class ZfAddLandlordActivityVm extends BaseObservable {
    String landLordName;
    String landLordPhone;
    OnSaveClickListener onSaveClickListener;

    ZfActivityAddLandlordBinding binding;

    public ZfAddLandlordActivityVm(ZfActivityAddLandlordBinding binding) {
        this.binding = binding;
        initEdittextInputType();
    }

    private void initEdittextInputType() {
        final EditText etPhone = binding.inputViewLandLordPhone.getEditText();
        etPhone.setSingleLine();

        //只允许输入数字
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        //最长11位
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // Runs after each edit: non-empty text that does not start with 1 shows a toast and
        // empties the field. Clearing fires the watcher again with empty text, which the isEmpty
        // check lets through, so it does not loop. For example, typing 2 is cleared at once, while
        // 13 stays.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !s.toString().startsWith("1")) {
                    Toast toast = Toast.makeText(etPhone.getContext(), "请输入以1开头的11位手机号", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    etPhone.setText("");
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty name,
     * empty phone, then a phone shorter than 11 characters or containing non-digits. Because the
     * field caps typed input at 11, a typed number passes only at exactly 11 digits.
     */
    public void onSaveClick(View view) {
        String name = getLandLordName();
        String phoneNumber = getLandLordPhone();
        if (TextUtils.isEmpty(name)) {
            showToast(view.getContext(), "请填写房东姓名");
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(view.getContext(), "请填写房东电话");
            return;
        }

        if (phoneNumber.length() < 11 || !phoneNumber.matches("[0-9]+")) {
            showToast(view.getContext(), "房东电话格式错误");
            return;
        }

        // With no listener registered, a valid entry is accepted without any effect and no record
        // is built.
        if (onSaveClickListener != null) {
            // The record is filled from the getters again, so it carries the same values that were
            // just checked.
            ZfHouseHostVo hostVo = new ZfHouseHostVo();
            hostVo.setName(getLandLordName());
            hostVo.setPhone(getLandLordPhone());
            onSaveClickListener.onClick(hostVo, view);
        }
    }

    /**
     * Shows a short toast in the given context, using the same two-branch display as the phone
     * watcher.
     */
    private void showToast(Context activity, String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    @Bindable
    public String getLandLordName() {
        return landLordName;
    }

    public void setLandLordName(String landLordName) {
        this.landLordName = landLordName;
        notifyPropertyChanged(BR.landLordName);
    }

    @Bindable
    public String getLandLordPhone() {
        return landLordPhone;
    }

    public void setLandLordPhone(String landLordPhone) {
        this.landLordPhone = landLordPhone;
        notifyPropertyChanged(BR.landLordPhone);
    }

    @Bindable
    public OnSaveClickListener getOnSaveClickListener() {
        return onSaveClickListener;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
        notifyPropertyChanged(BR.onSaveClickListener);
    }

    public interface OnSaveClickListener {
        void onClick(ZfHouseHostVo hostVo, View view);
    }
}
