/*
 * Displays text with every matched mobile number rewritten in a 3-4-4 dashed form. setPhoneText
 * runs formatPhoneNumbers, which finds matches through ToolUtil, sorts them with
 * PhoneTextEntity.sortList, and rebuilds the string with each match replaced by the output of
 * formatPhone.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quavanor.app.bean.PhoneTextEntity;
import com.quavanor.app.utils.ToolUtil;

import java.util.List;

public class PhoneTextView extends AppCompatTextView {

    Context context;

    public PhoneTextView(Context context) {
        this(context, null);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setPhoneText(String phoneText) {
        setText(formatPhoneNumbers(phoneText));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

    }

    public String formatPhoneNumbers(String text) {
        // Matches a 1, then a digit from 3 to 8, then nine more digits, such as 13812345678.
        List<PhoneTextEntity> list = ToolUtil.findPhoneNumbers(text, "[1][3-8]\\d{9}");
        list = PhoneTextEntity.sortList(list);
        int start,end;
        if (list != null && list.size() != 0){
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            int index = 0;

            // Copies the text between the previous match's end and this match's start, then the
            // formatted number; substring needs each start at or after the last end, so the
            // entries must be in ascending, non-overlapping order.
            for (PhoneTextEntity entity : list) {
                start = entity.start;
                end = entity.end;
                spannableString.append(text.substring(index, start));

                spannableString.append(formatPhone(entity.phone));
                index = end;
            }
            // 追加最后一个号码之后的文本
            spannableString.append(text.substring(index));
            return spannableString.toString();

        }
        return text;
    }

    public String formatPhone(String phone) {
        StringBuilder newPhoneText = new StringBuilder("");
        // An 11-character number is split 3-4-4, so 13812345678 becomes 138-1234-5678; any other
        // length passes through unchanged.
        if(phone.length() == 11) {
                newPhoneText.append(phone.substring(0, 3) + "-");
                newPhoneText.append(phone.substring(3, 7) + "-");
                newPhoneText.append(phone.substring(7));
            } else {
                newPhoneText.append(phone);
            }

        return newPhoneText.toString();
    }
}
