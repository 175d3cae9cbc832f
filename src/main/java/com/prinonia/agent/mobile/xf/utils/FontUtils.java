/*
 * Text and typeface helpers for views. They color every occurrence of a keyword by wrapping it in
 * an HTML font tag and parsing the result, split a string into two text sizes, and toggle
 * visibility. They also load one asset font and apply it to a single TextView or to the text views
 * under a view group.
 */
package com.prinonia.agent.mobile.xf.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

public class FontUtils {

    /**
     * Asset path handed to Typeface.createFromAsset. The file must exist under assets with this
     * exact name, including the .jpg extension, or creation fails.
     */
    public final static String STHEITI_LIGHT_PATH = "fonts/STHeiti_Light.jpg";

    /**
     * keyword is matched as plain text. replace becomes the font color, e.g. "#FF6340". str is
     * passed through Html.fromHtml, so markup already in it is interpreted. Empty str gives an
     * empty builder; empty keyword returns str unchanged.
     */
    public static SpannableStringBuilder getDiffColorText(String str, String keyword,String replace) {
        if(TextUtils.isEmpty(str)){
            return new SpannableStringBuilder("");
        }

        if (TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(str);
        } else {
            // Pattern.quote makes characters such as + or . in keyword literal, and $0 reinserts
            // each exact match, so "a+b" is colored wherever it appears, case-sensitively. replace
            // goes into the replacement unquoted, so a $ or \ in it is read as a group reference
            // or escape.
            String replaStr = str.replaceAll(Pattern.quote(keyword), "<font color='" + replace + "'>$0</font>");
            return new SpannableStringBuilder(Html.fromHtml(replaStr));
        }
    }

    public static void setVisible(View v, boolean visible){
        if(v != null){
            if(visible){
                v.setVisibility(View.VISIBLE);
            }else{
                // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as getDiffColorText with the color fixed to #FF6340.
     */
    public static SpannableStringBuilder getHighLightText(String str, String keyword) {
        if(TextUtils.isEmpty(str)){
            return new SpannableStringBuilder("");
        }

        if (TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(str);
        } else {
            String replaStr = str.replaceAll(Pattern.quote(keyword), "<font color='#FF6340'>$0</font>");
            return new SpannableStringBuilder(Html.fromHtml(replaStr));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static Spannable getDiffSizeText(String text, int bigSize, int smallSize, int start){
        Spannable span = new SpannableStringBuilder(text);
        // For "128m2" with start 3, "128" gets bigSize and "m2" gets smallSize, both in dp because
        // of the true flag. start must lie between 0 and text.length(), or setSpan throws.
        span.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(smallSize, true), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static Typeface getSTHeiti_Light(Context context){
        return Typeface.createFromAsset(context.getAssets(), STHEITI_LIGHT_PATH);
    }

    public static void changeSTHeitiLightFonts(Context context, ViewGroup viewTree){
        // Loads the typeface once and shares it across the whole tree, but every call reads the
        // asset again.
        Typeface typeface = getSTHeiti_Light(context);
        changeFonts(context, viewTree, typeface);
    }

    public static void changeSTHeitiLightFonts(Context context, TextView tv){
        Typeface typeface = getSTHeiti_Light(context);
        tv.setTypeface(typeface);
    }


    public static void changeFonts(Context context, ViewGroup viewTree, Typeface typeface) {
        // Only direct children are visited here. Nested groups are reached by the recursive call,
        // so the walk covers every depth.
        for(int i = 0; i < viewTree.getChildCount(); ++i) {
            View child = viewTree.getChildAt(i);
            if(child instanceof TextView) {
                ((TextView)child).setTypeface(typeface);
            }else if(child instanceof Button) {
                ((Button)child).setTypeface(typeface);
            }else if(child instanceof EditText) {
                ((EditText)child).setTypeface(typeface);
            }else if(child instanceof ViewGroup) {
                changeFonts(context, (ViewGroup)child, typeface);
            }
        }
    }
}
