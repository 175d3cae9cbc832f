/*
 * Inflates a two-line button layout into this LinearLayout and caches its major text, minor text
 * and clickable RelativeLayout. Callers set the text of either line and switch the minor line on
 * or off with setLines. Enabling and click listening act on the RelativeLayout rather than on this
 * view.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class EsfWidgetTwoLinesPaddingButton extends LinearLayout {

    /**
     * These values match the line modes setLines handles: 0 shows both lines and 1 hides the minor
     * line.
     */
    public static final int TYPE_DOUBLE = 0;
    public static final int TYPE_SINGLE = 1;

    private LayoutInflater mInflater;
    private TextView tvMajorText;
    private TextView tvMinorText;
    private RelativeLayout rlButton;

    public EsfWidgetTwoLinesPaddingButton(Context context) {
        super(context);
        init(context);
    }

    public EsfWidgetTwoLinesPaddingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EsfWidgetTwoLinesPaddingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_widget_two_lines_padding_button, this);
        tvMajorText = (TextView)findViewById(R.id.tv_major_text);
        tvMinorText = (TextView)findViewById(R.id.tv_minor_text);
        rlButton = (RelativeLayout)findViewById(R.id.rl_button);
    }

    public void setMajorText(String text) {
        tvMajorText.setText(text);
    }

    public void setMinorText(String text) {
        tvMinorText.setText(text);
    }

    /**
     * Only the RelativeLayout's enabled state changes; the text views keep theirs.
     */
    public void setButtonEnable(boolean enable) {
        if (enable) {
            rlButton.setEnabled(true);
        } else {
            rlButton.setEnabled(false);
        }
    }


    /**
     * GONE removes the minor line from layout entirely, and any value other than 0 or 1 leaves its
     * visibility unchanged.
     */
    public void setLines(int lines) {
        if (lines == 1) {
            tvMinorText.setVisibility(GONE);
        } else if (lines == 0) {
            tvMinorText.setVisibility(VISIBLE);
        }
    }

    /**
     * A null listener is ignored, so it cannot clear a listener already set.
     */
    public void setOnButtonClickListner(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            return;
        }
        rlButton.setOnClickListener(onClickListener);
    }

}
