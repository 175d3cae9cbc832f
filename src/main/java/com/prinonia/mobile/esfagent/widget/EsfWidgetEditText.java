/*
 * Horizontal white input field that inflates a text box and a clear icon into itself. Every
 * constructor runs the same setup. Tapping the icon empties the text. The remaining methods
 * forward to the inner EditText, and getText reads it through the analytics agent.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfWidgetEditText extends LinearLayout {

    private EditText mEditText;

    private ImageView mCancleIv;

    public EsfWidgetEditText(Context context) {
        super(context);
        initView(context);
    }

    public EsfWidgetEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfWidgetEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This constructor exists only on API 21 and later, matching the LinearLayout constructor it
     * calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfWidgetEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        // Inflating with this view as root attaches the layout's children directly to it, so the
        // returned view is this layout itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.esf_widget_edit_text, this);

        mEditText = rootView.findViewById(R.id.esf_widget_edit_text_edit);
        mCancleIv = rootView.findViewById(R.id.esf_widget_edit_text_cancle_icon);

        mCancleIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing through setText also notifies any watchers added with addTextWatcher.
                mEditText.setText("");
            }
        });
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    /**
     * Watchers accumulate; each call adds another rather than replacing the previous one.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public String getText() {
        // The tracked text is converted to a plain String before returning.
        return VdsAgent.trackEditTextSilent(mEditText).toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setHint(String text) {
        mEditText.setHint(text);
    }
}
