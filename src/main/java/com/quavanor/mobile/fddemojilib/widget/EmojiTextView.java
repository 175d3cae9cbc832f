/*
 * Shows text in which bracketed labels are drawn as emoji images, and sends link clicks to a
 * listener. setSpanableString runs parseText, which finds bracketed runs and looks each up in
 * EmotionManager.emotionMap, filling the map through FaceData.initData when it is empty. Hits are
 * recorded through parseBmp in spanInfoList, and an image span is set on each recorded range. Any
 * URLSpan in the shown text is then swapped for MyURLSpan, whose clicks go to the
 * UrlSpanClickListerner set on the view.
 */
package com.quavanor.mobile.fddemojilib.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.fddemojilib.EmotionEntity;
import com.quavanor.mobile.fddemojilib.EmotionManager;
import com.quavanor.mobile.fddemojilib.FaceData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends TextView {

    /**
     * Ranges of emoji labels found by the last parseText call; it is replaced on every parse, so
     * it only matches the string just parsed.
     */
    private ArrayList<SpanInfo> spanInfoList = null;
    private UrlSpanClickListerner urlSpanClickListerner;

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spanInfoList = new ArrayList<SpanInfo>();
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spanInfoList = new ArrayList<SpanInfo>();
    }

    public EmojiTextView(Context context) {
        super(context);
        spanInfoList = new ArrayList<SpanInfo>();
    }

    /**
     * 正则表达式匹配
     *
     * @param spannableString
     */
    private void parseText(SpannableString spannableString) {
        // Starts a fresh list so that ranges from earlier text are not applied to this string.
        spanInfoList = new ArrayList<SpanInfo>();
        setText(spannableString);
        // Lazy match of a '[' followed by non-'[' characters up to the first ']', so "a[1][x]"
        // yields "[1]" at 1..4 and "[x]" at 4..7; the whole match, brackets included, is the
        // lookup key.
        Pattern pattern = Pattern.compile("\\[([^\\[]+?)\\]");
        Matcher matcher = pattern.matcher(spannableString);

        if (null == EmotionManager.emotionMap || EmotionManager.emotionMap.isEmpty()) {
            FaceData.initData();//初始化表情
        }

        while (matcher.find()) {
            String key = matcher.group();
            EmotionEntity emotionEntity = EmotionManager.emotionMap.get(key);
            // Runs with no registered entity stay plain text.
            if (emotionEntity != null) {
                parseBmp(emotionEntity.getSource(), matcher.start(), matcher.end());
            }
        }
    }

    /**
     * 存储SpanInfo
     *
     * @param drawble
     * @param start
     * @param end
     */
    private void parseBmp(String drawble, int start, int end) {
        SpanInfo spanInfo = new SpanInfo();
        spanInfo.start = start;
        spanInfo.end = end;
        spanInfo.source = drawble;
        spanInfoList.add(spanInfo);
    }

    /**
     * 设置带表情的文本，使用默认表情大小
     *
     * @param spannableString
     */
    public void setSpanText(String spannableString) {

        // Concatenating with "" turns a null argument into the text "null" instead of failing.
        setSpanableString(new SpannableString("" + spannableString));

    }

    /**
     * 设置带表情的文本，并指定表情大小
     *
     * @param spannableString
     */
    public void setSpanText(String spannableString, int emotionSize) {

        setSpanableString(new SpannableString("" + spannableString), emotionSize);

    }

    /**
     * 设置带表情的文本，使用默认表情大小
     *
     * @param spannableString
     */
    public void setSpanableString(SpannableString spannableString) {
        setSpanableString(spannableString, EmotionManager.getEmojiSize());
    }

    /**
     * 设置带表情的文本，并指定表情大小
     *
     * @param spannableString
     */
    public void setSpanableString(SpannableString spannableString, int emotionSize) {
        parseText(spannableString);
        for (int i = 0; i < spanInfoList.size(); i++) {
            SpanInfo item = spanInfoList.get(i);
            // Spans go onto the caller's SpannableString itself and cover exactly the label
            // characters; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableString.setSpan(EmotionManager.getImageSpan(item.source, emotionSize), item.start, item.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);

        // 将URLSpan 替换成自定义的Span
        try {
            // Any exception during the link swap is printed, and the text with image spans set
            // above stays shown.
            if (getText() instanceof Spannable) {
                int end = spannableString.length();
                Spannable sp = (Spannable) getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                if (urls.length > 0) {
                    SpannableStringBuilder style = new SpannableStringBuilder(spannableString);
                    // Walks the links from last to first; offsets are read from the shown text and
                    // applied to a builder copied from spannableString, so the ranges assume both
                    // hold the same text.
                    for (int i = urls.length; i > 0; i--) {
                        URLSpan spanurl = urls[i - 1];
                        // 超级链接文字的起始位置
                        int start = sp.getSpanStart(spanurl);
                        // 超级链接文字的结束位置
                        int end2 = sp.getSpanEnd(spanurl);
                        MyURLSpan myURLSpan = new MyURLSpan(spanurl.getURL());
                        style.removeSpan(spanurl);
                        // EXCLUSIVE_INCLUSIVE lets the link span grow over text inserted at its
                        // end.
                        style.setSpan(myURLSpan, start, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    setText(style);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private class SpanInfo {
        int start = 0;
        int end = 0;
        String source;
    }

    private class MyURLSpan extends ClickableSpan {
        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            // VdsAgent is told of every click before the listener runs.
            VdsAgent.onClick(this, widget);
            try {

                // Without a listener the click does nothing more; exceptions from the listener are
                // printed and swallowed.
                if (null != urlSpanClickListerner) {
                    urlSpanClickListerner.onClick(widget, mUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public UrlSpanClickListerner getUrlSpanClickListerner() {
        return urlSpanClickListerner;
    }

    public void setUrlSpanClickListerner(
            UrlSpanClickListerner urlSpanClickListerner) {
        this.urlSpanClickListerner = urlSpanClickListerner;
    }

    public interface UrlSpanClickListerner {

        public void onClick(View view, String url);
    }

}
