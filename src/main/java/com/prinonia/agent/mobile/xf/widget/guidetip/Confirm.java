package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.view.View;

/**
 * The guide's confirm button: its text, text size (-1: default) and an optional click listener that
 * replaces the default dismiss.
 */
public class Confirm {

    public String text;
    public int textSize = GuideConstants.INVILID_VALUE;
    public View.OnClickListener listener;

    public Confirm(String text, int textSize) {
        this(text, textSize, null);
    }

    public Confirm(String text, int textSize, View.OnClickListener listener) {
        this.text = text;
        this.textSize = textSize;
        this.listener = listener;
    }
}
