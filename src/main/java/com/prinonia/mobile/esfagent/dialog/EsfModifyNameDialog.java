/*
 * Edits a customer's remark name in a CommonDialog whose center view is a single styled EditText
 * built in code. A TextWatcher caps the text at 10 characters, and callers read the result through
 * getEditText. Only the cancel button is wired here.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 修改客户备注名
 */
public class EsfModifyNameDialog extends CommonDialog {

    private EditText mEditText;

    public EsfModifyNameDialog(Context context) {
        super(context);
        // The EditText is built before setCenterView below, which needs it to exist.
        buildEditText(context);
        setTitle("修改客户备注名");
        setLeftBtn("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        setCenterView(mEditText);
    }

    public void setName(String name){
        // Null or empty names leave the field as it is. Otherwise the cursor is placed at the end
        // of the name.
        if(!TextUtils.isEmpty(name)) {
            mEditText.setText(name);
            mEditText.setSelection(name.length());
        }
    }


    public EditText getEditText() {
        return mEditText;
    }

    private void buildEditText(final Context context) {
        mEditText = new EditText(context);
        mEditText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.esf_bg_rectangle_edit));
        mEditText.setTextColor(context.getResources().getColor(R.color.esf_new_text_major));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = AndroidUtils.dip2px(context, 10F);
        mEditText.setPadding(padding, padding, padding, padding);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null){
                    String content = s.toString();
                    if(content.length() > 10){
                        // Keeps the first 10 characters: pasting 13 characters leaves 10, with the
                        // cursor after the last one. The setText call fires afterTextChanged
                        // again, but the length is then 10, so it stops there.
                        mEditText.setText(s.subSequence(0, 10));
                        mEditText.setSelection(10);
                        // Tells the user about the 10-character limit. The toast is shown through
                        // VdsAgent.showToast.
                        Toast toast = Toast.makeText(context, "最多输入10位长度", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }
        });
    }

}
