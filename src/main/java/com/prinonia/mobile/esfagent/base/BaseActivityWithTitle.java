/*
 * Adds a shared title bar to BaseActivity. initViews finds the left, centre and right sections by
 * fixed ids, so layouts using it must contain them. It sends taps on each section to overridable
 * hooks: the left hook finishes the activity by default and the others do nothing. The setters
 * switch sections between text, image and search-field modes by toggling visibility.
 */
package com.prinonia.mobile.esfagent.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 支持标题的父类
 *
 */
public abstract class BaseActivityWithTitle extends BaseActivity {

    protected TextView mLeftTextView;
    protected TextView mRightTextView;
    protected TextView mCenterTextView;
    protected ImageView mLeftImageView;
    protected ImageView mRightImageView;
    protected ClearEditText mCenterEditView;
    protected LinearLayout mLeftLayout;
    protected LinearLayout mCenterLayout;
    protected LinearLayout mRightLayout;

    @Override
    public void initViews() {
        initTopTitleView();
    }

    @Override
    public void afterViews() {

    }

    public void initTopTitleView() {
        mLeftLayout = (LinearLayout) getView(R.id.ll_left);
        mLeftTextView = (TextView) getView(R.id.tv_left_text);
        mLeftImageView = (ImageView) getView(R.id.iv_left_button);
        mCenterLayout = (LinearLayout)getView(R.id.ll_center);
        mCenterTextView = (TextView) getView(R.id.tv_center_title);
        mCenterEditView = (ClearEditText) getView(R.id.et_search);
        mRightLayout = (LinearLayout)getView(R.id.ll_right);
        mRightTextView = (TextView) getView(R.id.tv_right_text);
        mRightImageView = (ImageView) getView(R.id.iv_right_button);

        mLeftLayout.setOnClickListener(mTitleClickListener);
        mCenterLayout.setOnClickListener(mTitleClickListener);
        mRightLayout.setOnClickListener(mTitleClickListener);
    }

    /**
     * Field initialisers run before onCreate, so the listener already exists when initTopTitleView
     * attaches it.
     */
    private View.OnClickListener mTitleClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Dispatches on the tapped view's id, so one listener serves all three sections.
            int i = v.getId();
            if (i == R.id.ll_left) {
                onTitleLeftLayoutClick(v);

            } else if (i == R.id.ll_center) {
                onTitleCenterLayoutClick(v);

            } else if (i == R.id.ll_right) {
                onTitleRightLayoutClick(v);

            }
        }
    };

    /**
     * Default back behaviour; override to do something else.
     */
    protected void onTitleLeftLayoutClick(View v) {
        finish();
    }

    protected void onTitleCenterLayoutClick(View v) {

    }

    protected void onTitleRightLayoutClick(View v) {

    }

    /**
     * Shows the plain title and hides the search field under ll_edit; does nothing if the title
     * view was not found.
     */
    protected void setTitleText(String text){
        if(mCenterTextView != null){
            mCenterLayout.setVisibility(View.VISIBLE);
            mCenterTextView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit).setVisibility(View.GONE);
            mCenterTextView.setText(text);
        }
    }

    /**
     * Right text and right image exclude each other: this hides the image, and setRightImage hides
     * the text.
     */
    protected void setRightText(String text){
        if(mRightTextView != null){
            mRightLayout.setVisibility(View.VISIBLE);
            mRightTextView.setText(text);
            mRightTextView.setVisibility(View.VISIBLE);
            mRightImageView.setVisibility(View.GONE);
        }
    }

    protected void setLeftText(String text){
        if(mLeftTextView != null){
            mLeftLayout.setVisibility(View.VISIBLE);
            mLeftTextView.setText(text);
            mLeftTextView.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(int imgResId){
        if(mRightImageView != null){
            mRightLayout.setVisibility(View.VISIBLE);
            mRightImageView.setImageResource(imgResId);
            mRightImageView.setVisibility(View.VISIBLE);
            mRightTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole left section, including any left text.
     */
    protected void hideBack() {
        if(mLeftImageView != null){
            mLeftImageView.setVisibility(View.GONE);
            mLeftLayout.setVisibility(View.GONE);
        }
    }

    protected void setLeftVisible(){
        findViewById(R.id.ll_left).setVisibility(View.VISIBLE);
    }

    /**
     * visible takes a View visibility constant such as View.GONE.
     */
    protected void setLeftVisible(int visible){

        findViewById(R.id.ll_left).setVisibility(visible);
    }

    protected void setRightVisible(){
        findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
    }

    protected void setRightVisible(int visible){
        findViewById(R.id.ll_right).setVisibility(visible);
    }

    /**
     * Switches between the plain title and the search field; unlike setTitleText it leaves
     * ll_center's own visibility unchanged.
     */
    protected void setIsSearchVisible(boolean isSearch){
        if (isSearch) {
            findViewById(R.id.tv_center_title).setVisibility(View.GONE);
            findViewById(R.id.ll_edit).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_center_title).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit).setVisibility(View.GONE);
        }
    }
}
