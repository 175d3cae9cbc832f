/*
 * Colors each occurrence of a keyword in a text.
 */
package com.prinonia.agent.xf.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 字体处理类
 */

public class TextUtil {

    public static SpannableString highlightKeyword(String keyword, String text, int color) {
        SpannableString message = new SpannableString(text);
        // An empty keyword is skipped, because indexOf would keep finding it at the same spot.
        // Searching resumes after each match, so overlapping matches are not colored: aa in aaa is
        // colored only at index 0.
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword, 0);
        while (start != -1) {
            message.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return message;
    }
}
