/*
 * Builds a reusable title bar by inflating esf_common_title_bar into itself. It has a back icon or
 * text on the left, a title or custom view in the center, and up to two icons and a text on the
 * right. Each constructor runs initView, which finds the child views and makes the back icon
 * finish the hosting Activity by default. The setters toggle visibility and install content and
 * listeners. Any right-side setter forces the right container visible, and the title and the
 * custom center view hide each other.
 */
package com.prinonia.mobile.esfagent.commonui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 普通titleBar
 *
 */

public class EsfCommonTitleBar extends LinearLayout {

    private ImageView mLeftImageView;
    private TextView mLeftTextView;
    private ImageView mRightIv1;
    private ImageView mRightIv2;
    private TextView mRightTv;
    private TextView mTitleTv;
    private FrameLayout mLeftContainer;
    private RelativeLayout mCenterContainer;
    private LinearLayout mRightContainer;

    public EsfCommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public EsfCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this bar and returns the bar
        // itself, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.esf_common_title_bar, this);
        mLeftImageView = view.findViewById(R.id.esf_common_titlebar_back);
        mLeftTextView = view.findViewById(R.id.esf_common_titlebar_left_tv);
        mRightIv1 = view.findViewById(R.id.esf_common_titlebar_right_iv1);
        mRightIv2 = view.findViewById(R.id.esf_common_titlebar_right_iv2);
        mRightTv = view.findViewById(R.id.esf_common_titlebar_right_tv);
        mLeftContainer = view.findViewById(R.id.esf_common_titlebar_left_container);
        mCenterContainer = view.findViewById(R.id.esf_common_titlebar_center_container);
        mRightContainer = view.findViewById(R.id.esf_common_titlebar_right_container);
        mTitleTv = view.findViewById(R.id.esf_common_titlebar_title);
        mLeftImageView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Hands the click to VdsAgent before the default action. When the context is not
                // an Activity, tapping does nothing else.
                VdsAgent.onClick(this, v);
                Context ctx = v.getContext();
                if (ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
            }
        });
    }

    public void setLeftVisible(boolean visible){
        if (visible){
            mLeftContainer.setVisibility(VISIBLE);
        }else{
            mLeftContainer.setVisibility(GONE);
        }
    }

    public void setLeftIconVisible(boolean visible){
        // Showing the icon hides the text, and setLeftTextVisible(true) hides the icon. Hiding one
        // leaves the other as it was.
        if (visible){
            mLeftImageView.setVisibility(VISIBLE);
            mLeftTextView.setVisibility(GONE);
        }else{
            mLeftImageView.setVisibility(GONE);
        }
    }

    public void setLeftTextVisible(boolean visible) {
        if (visible) {
            mLeftImageView.setVisibility(GONE);
            mLeftTextView.setVisibility(VISIBLE);
        }else{
            mLeftTextView.setVisibility(GONE);
        }
    }

    public void setRightVisible(boolean visible){
        if (visible){
            mRightContainer.setVisibility(VISIBLE);
        }else{
            mRightContainer.setVisibility(GONE);
        }
    }

    public void setRightImage1Visible(boolean visible){
        // The container is made visible even when hiding an item, so hiding all three right items
        // still leaves a visible, empty container. Use setRightVisible(false) to hide the whole
        // area.
        mRightContainer.setVisibility(VISIBLE);
        if (visible){
            mRightIv1.setVisibility(VISIBLE);
        }else{
            mRightIv1.setVisibility(GONE);
        }
    }

    public void setRightImage2Visible(boolean visible){
        mRightContainer.setVisibility(VISIBLE);
        if (visible){
            mRightIv2.setVisibility(VISIBLE);
        }else{
            mRightIv2.setVisibility(GONE);
        }
    }

    public void setRightTextVisible(boolean visible){
        mRightContainer.setVisibility(VISIBLE);
        if (visible){
            mRightTv.setVisibility(VISIBLE);
        }else{
            mRightTv.setVisibility(GONE);
        }
    }


    public void setLeftImage(int imgRes) {
        setLeftIconVisible(true);
        // A resource id of 0 or less is skipped, leaving the previous image while the icon is
        // still shown.
        if (imgRes > 0) {
            mLeftImageView.setImageResource(imgRes);
        }
    }

    public void setLeftText(String text){
        setLeftTextVisible(true);
        mLeftTextView.setText(text);
    }

    @Deprecated
    public void setLeftImageClickListener(final OnClickListener listener){
        // Replaces the finish listener set in initView, so the back icon no longer closes the
        // Activity unless the new listener does.
        mLeftImageView.setVisibility(VISIBLE);
        mLeftImageView.setOnClickListener(listener);
    }

    public void setLeftClickListener(final OnClickListener listener) {
        // The listener goes on the container. The back icon keeps its own listener and, being
        // clickable, handles taps on itself.
        mLeftContainer.setVisibility(VISIBLE);
        mLeftContainer.setOnClickListener(listener);
    }


    public void setRightText(String text, final OnClickListener listener) {
        mRightContainer.setVisibility(VISIBLE);
        mRightTv.setVisibility(VISIBLE);
        // Empty or null text still shows the view, but it keeps its previous text and listener,
        // and the given listener is dropped.
        if(!TextUtils.isEmpty(text)){
            mRightTv.setText(text);
            mRightTv.setOnClickListener(listener);
        }
    }

    public void setRightTextColor(@ColorInt int color) {
        mRightTv.setTextColor(color);
    }

    public void setRightImage1(int imgRes, final OnClickListener listener) {
        mRightContainer.setVisibility(VISIBLE);
        mRightIv1.setVisibility(View.VISIBLE);
        // As on the left, an id of 0 or less shows the icon but keeps its old image and ignores
        // the given listener.
        if (imgRes > 0) {
            mRightIv1.setImageResource(imgRes);
            mRightIv1.setOnClickListener(listener);
        }
    }

    public int getRightImage1Id() {
        // Returns the layout id of the first right icon, for example to compare with v.getId() in
        // a shared click listener.
        return R.id.esf_common_titlebar_right_iv1;
    }

    public void setRightImage2(int imgRes, final OnClickListener listener) {
        mRightContainer.setVisibility(VISIBLE);
        mRightIv2.setVisibility(View.VISIBLE);
        if (imgRes > 0) {
            mRightIv2.setImageResource(imgRes);
            mRightIv2.setOnClickListener(listener);
        }
    }

    public int getRightImage2Id() {
        return R.id.esf_common_titlebar_right_iv2;
    }

    public void setTitle(String title) {
        // Hides the custom center view; setCenterView does the reverse. An empty title leaves the
        // previous text showing.
        mCenterContainer.setVisibility(GONE);
        mTitleTv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    /**
     * 设置中间View
     */
    public void setCenterView(View view) {
        mTitleTv.setVisibility(GONE);
        mCenterContainer.setVisibility(VISIBLE);
        // Views are appended without clearing, so each call adds another child. Remove earlier
        // ones through getCenterContainer() to replace them.
        mCenterContainer.addView(view);
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public ImageView getRightIv1() {
        return mRightIv1;
    }

    public ImageView getRightIv2() {
        return mRightIv2;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public TextView getTitleTv() {
        return mTitleTv;
    }

    public FrameLayout getLeftContainer() {
        return mLeftContainer;
    }

    public RelativeLayout getCenterContainer() {
        return mCenterContainer;
    }

    public LinearLayout getRightContainer() {
        return mRightContainer;
    }
}
