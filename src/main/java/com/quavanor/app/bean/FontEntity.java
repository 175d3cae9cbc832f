/*
 * Records font-size runs over a growing StringBuffer and turns them into a Spannable with absolute
 * sizes. The caller appends a piece of text, then calls initDate with that piece's length, so the
 * run covers the last len characters. Next, changFontSize may enlarge second-level runs, and
 * spannable applies every run.
 */
package com.quavanor.app.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.quavanor.app.utils.DensityUtil;

import java.util.List;

public class FontEntity {

    //第一级字体大小
    public static int FONT_SIZE_0 = 22;
    //第二级字体大小
    public static int FONT_SIZE_1 = 18;
    //第三级字体大小
    public static int FONT_SIZE_2 = 13;

    /**
     * Size in pixels, plus the run's range [preLen, curLen) in the buffer.
     */
    public int fontSize  = 0;
    public int preLen = 0;
    public int curLen = 0;

    /**
     * Must be called right after the len characters are appended. For example, a buffer of length
     * 10 after appending 4 characters gives preLen 6 and curLen 10.
     */
    public static FontEntity initDate(int fontSize,int len,StringBuffer text){
        FontEntity fe = new FontEntity();
        fe.fontSize = fontSize;
        fe.curLen =  text.length();
        fe.preLen = text.length()-len;
        return fe;
    }

    /**
     * Each run becomes an AbsoluteSizeSpan over [preLen, curLen). The int constructor takes
     * pixels, which is why changFontSize compares against dpToPx values.
     */
    public static Spannable spannable(StringBuffer text,List<FontEntity> mfontList){
        Spannable spannable = new SpannableString(text);
        for(int i = 0 ;i < mfontList.size() ;i++){
            FontEntity fe = mfontList.get(i);
            spannable.setSpan(new AbsoluteSizeSpan(fe.fontSize), fe.preLen, fe.curLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 只有一段文字不为空时，把二级字体放大为一级字体
     */
    public static void changFontSize(Context context,List<FontEntity> mfontList,String dateDest,String dateDesc, String timesDesc, String bizHouseDesc){
        if(null  == mfontList || mfontList.size() == 0){
            return;
        }
        int total = 0;
        int len0 = 0;
        if(!TextUtils.isEmpty(dateDest)) {
            len0 = dateDest.length();
            total += len0;
        }
        int len = 0;
        if(!TextUtils.isEmpty(dateDesc)){
            len = dateDesc.length();
            total += len;
        }
        int len1 = 0;
        if(!TextUtils.isEmpty(timesDesc)) {
            len1 = timesDesc.length();
            total += len1;
        }
        int len2 = 0;

        if(!TextUtils.isEmpty(bizHouseDesc)) {
            len2 = bizHouseDesc.length();
            total += len2;
        }
        // total equals one of the lengths only when the other three texts are empty, e.g. lengths
        // 0, 0, 5, 0 give total 5 == len1. If all four are empty, total is 0 and so is len0, which
        // also matches. On a match, every run whose size equals FONT_SIZE_1 in pixels is set to
        // FONT_SIZE_0 in pixels.
        if(total == len0 || total== len || total== len1 || total== len2 ){
            for(int j = 0 ;j < mfontList.size();j++){
                if(mfontList.get(j).fontSize == DensityUtil.dpToPx(context, FONT_SIZE_1)){
                    mfontList.get(j).fontSize = DensityUtil.dpToPx(context, FONT_SIZE_0);
                }
            }
        }
    }



}
