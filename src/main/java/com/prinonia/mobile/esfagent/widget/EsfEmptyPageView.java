/*
 * Shows a placeholder page with a tip image, a tip text and up to two buttons, all inflated from
 * one layout into this LinearLayout. Callers show or hide the image and text through the two
 * setTip methods, reveal each button by giving it text and a click listener, or switch to a preset
 * no-network or load-failed image and message. The presets change only content, not visibility, so
 * an element hidden earlier stays hidden until its setTip method is called again with show set to
 * true.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

/**
 * 空白页View
 */

public class EsfEmptyPageView extends LinearLayout {

    private ImageView mTipImageView;
    private TextView mTipTextView;
    private LinearLayout mBtnLayout;
    private Button mButton1;
    private Button mButton2;

    public EsfEmptyPageView(Context context) {
        super(context);
        initView(context);
    }

    public EsfEmptyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfEmptyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfEmptyPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // returned view is this and every lookup below searches its own subtree.
        View view = View.inflate(context, R.layout.esf_empty_page_view, this);
        mTipImageView = (ImageView) view.findViewById(R.id.esf_empty_view_iv);
        mTipTextView = (TextView) view.findViewById(R.id.esf_empty_view_text);
        mBtnLayout = (LinearLayout) view.findViewById(R.id.esf_empty_page_view_btn_ll);
        mButton1 = (Button) view.findViewById(R.id.esf_empty_page_view_btn1);
        mButton2 = (Button) view.findViewById(R.id.esf_empty_page_view_btn2);
    }

    /**
     * With show true, an imageId of zero or less keeps whatever image is already set (from the
     * layout or a preset), so callers can just re-show it; with show false the view is GONE and
     * takes no space.
     */
    public void setTipImageView(boolean show, int imageId) {
        if (show) {
            mTipImageView.setVisibility(View.VISIBLE);
            if (imageId > 0) {
                mTipImageView.setImageResource(imageId);
            }
        } else {
            mTipImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty content keeps the current text, so passing show true with no content
     * re-shows the last message set.
     */
    public void setTipTextView(boolean show, String content) {
        if (show) {
            mTipTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content))
                mTipTextView.setText(content);
        } else {
            mTipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the first button visible and sets its text even when text is null; a null
     * listener leaves any earlier listener in place rather than clearing it.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        mButton1.setVisibility(VISIBLE);
        mButton1.setText(text);
        if (listener != null) {
            mButton1.setOnClickListener(listener);
        }

    }

    /**
     * Same as setLeftButton, applied to the second button.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        mButton2.setVisibility(VISIBLE);
        mButton2.setText(text);
        if (listener != null) {
            mButton2.setOnClickListener(listener);
        }
    }

    /**
     * 无网络状态
     */
    public void setNoNetWork() {
        // Only swaps image and text; call setTipImageView and setTipTextView with show true first
        // if either was hidden.
        mTipImageView.setImageResource(R.mipmap.esf_icon_no_network);
        mTipTextView.setText("无网络链接");
    }

    /**
     * 加载失败
     */
    public void setLoadDataFail() {
        // Like setNoNetWork, this leaves visibility untouched.
        mTipImageView.setImageResource(R.mipmap.esf_icon_load_fail);
        mTipTextView.setText("数据加载失败，请稍后再试！");
    }

}
