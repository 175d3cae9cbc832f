/*
 * Holds the owner's name and phone for the publish screen. The constructor configures the edit
 * texts of the bound layout. parseAddHouseVo and getAddHouseVo copy values between the two
 * bindable properties and a house object.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseOwnerContactBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

public class EsfPublishOwnerContactVM extends BaseObservable {
    String ownerName;
    String ownerPhone;

    /**
     * Both fields are made single-line. The phone field also accepts only digits, up to 12
     * characters.
     */
    public EsfPublishOwnerContactVM(EsfPublishHouseOwnerContactBinding binding) {
        EditText name = binding.ownerName.getEditText();
        name.setSingleLine();

        final EditText phone = binding.ownerPhone.getEditText();
        phone.setSingleLine();
        phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text whose first character isn't "1" is cleared with a toast;
                // typing "2", for example, empties the field at once. Clearing fires this watcher
                // again with empty text, which the isEmpty check passes over, so it doesn't loop.
                if(!TextUtils.isEmpty(editable)){
                    if(!editable.toString().startsWith("1")){
                        Toast.makeText(phone.getContext(), "请输入以1开头的11位手机号", Toast.LENGTH_SHORT).show();
                        phone.setText("");
                    }
                }
            }
        });
    }

    /**
     * Only non-empty values are copied, so an empty name or phone in the house object leaves the
     * current field as it is.
     */
    public void parseAddHouseVo(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null){
            if(!TextUtils.isEmpty(addHouseVo.getLinkman())){
                setOwnerName(addHouseVo.getLinkman());
            }
            if(!TextUtils.isEmpty(addHouseVo.getLinkmanPhone())){
                setOwnerPhone(addHouseVo.getLinkmanPhone());
            }
        }
    }

    /**
     * Unlike parsing, both values are written even when null or empty, so an emptied field clears
     * the house object's value. A null house object is returned as is.
     */
    public EsfAddHouseVo getAddHouseVo(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null) {
            addHouseVo.setLinkman(ownerName);
            addHouseVo.setLinkmanPhone(ownerPhone);
        }
        return addHouseVo;
    }

    @Bindable
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        notifyPropertyChanged(BR.ownerName);
    }

    @Bindable
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
        notifyPropertyChanged(BR.ownerPhone);
    }
}
