/*
 * Shows text with each 11-digit mobile number split by dashes, and gives back the text without
 * dashes. setPhoneText keeps the raw string and runs it through changePhoneInString, which finds
 * numbers with ToolUtil and rewrites each one with makePhoneText, then displays the result.
 * getPhoneText later reads the kept string.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.PhoneTextEntity;
import com.prinonia.agent.xf.utils.ToolUtil;

import java.util.List;

public class PhoneTextView extends AppCompatTextView {
    Context context;
    private String sourceText;

    public PhoneTextView(Context context) {
        this(context,null);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PhoneTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public void setPhoneText(String text){
        this.sourceText=text;
        text=changePhoneInString(text);
        setText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * 将字符串中的11位手机号码找到，并进行分割
     */
    public String changePhoneInString(String sourceString) {
        // Matches 1, then a digit from 3 to 9, then nine more digits: 11 digits in all.
        String REGEX_MOBILE = "[1][3-9]\\d{9}";//正则表达式的规则！！！
        List<PhoneTextEntity> phones = ToolUtil.findPhoneInStringByRule(sourceString, REGEX_MOBILE);
        phones= PhoneTextEntity.sortList(phones);
        if (phones==null||phones.size()==0) {
            return sourceString;
        }
        PhoneTextEntity phoneTextEntity;
        int startInt;
        int endInt;
        int lastEndInt=0;
        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        // Matches must come in ascending, non-overlapping order, because a start before the
        // previous end makes substring throw. Example: "call 13812345678 now" becomes "call
        // 138-1234-5678 now".
        for(int i=0;i<phones.size();i++){
            phoneTextEntity=phones.get(i);
            startInt=phoneTextEntity.start;
            endInt=phoneTextEntity.end;
            stringBuilder.append(sourceString.substring(lastEndInt,startInt));
            stringBuilder.append(makePhoneText(phoneTextEntity.phone));
            lastEndInt=endInt;
        }
        // 追加最后一个号码之后的文字
        stringBuilder.append(sourceString.substring(lastEndInt));
        // The builder holds no spans, so returning a plain String loses nothing.
        return stringBuilder.toString();
    }


    public CharSequence getPhoneText(){
        if(!TextUtils.isEmpty(sourceText)){
            // Every dash is removed, including any that were already in the text passed to
            // setPhoneText.
            return sourceText.replaceAll("-","");
        }else{
            return getText();
        }
    }

    /**
     * 将无格式的手机号转为可显示的
     */
    public String makePhoneText(String phone){
        StringBuilder stringBuilder=new StringBuilder("");
        // Other lengths are returned unchanged; the pattern in changePhoneInString matches only 11
        // digits.
        if(phone.length()==11){
            stringBuilder.append(phone.substring(0,3)+"-");
            stringBuilder.append(phone.substring(3,7)+"-");
            stringBuilder.append(phone.substring(7));
        }else{
            stringBuilder.append(phone);
        }
        return stringBuilder.toString();
    }
}
