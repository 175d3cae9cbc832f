package com.prinonia.mobile.esfagent.utils;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.prinonia.mobile.esfagent.activity.WebViewActivity;

/**
 * A link in a chat message: opens the address in the module's web page instead of the browser, and
 * is drawn without the underline.
 */
public class MyURLSpan extends URLSpan {

    public MyURLSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, getURL());
        widget.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
