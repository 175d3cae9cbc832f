/*
 * Lazily created singleton that carries title bar styling (background color, text color, left icon
 * resource) and an optional right-side text with its click listener.
 * FddBaseTitleBarActivity.initViews reads the colors and icon when it sets up its title bar, so
 * values set afterward only reach title bars built later.
 */
package com.quavanor.fddpay.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

public class FddPayUI {
    public View.OnClickListener getRightTxtClickListener() {
        return mListener;
    }

    public String getRightTxt() {
        return mRightTxt;
    }

    /**
     * Only stores both values for later reading; nothing is drawn here.
     */
    public void enableRightTxt(@NonNull String rightTxt, @NonNull View.OnClickListener onClickListener) {
        this.mRightTxt = rightTxt;
        this.mListener = onClickListener;
    }

    private String mRightTxt;
    private View.OnClickListener mListener;

    private FddPayUI() {
    }

    private static FddPayUI sInstance;

    /**
     * Created on the first call and then kept for the life of the process.
     */
    public static FddPayUI getInstance() {
        if (sInstance == null) {
            sInstance = new FddPayUI();
        }
        return sInstance;
    }

    /**
     * Drops only the listener reference, releasing whatever it captured; mRightTxt is left as it
     * is.
     */
    public void clear(){
        this.mListener = null;
    }

    /**
     * Defaults are a black background, white text and the library's back icon; the setters
     * overwrite them for title bars set up afterward.
     */
    private int titleBarColor = android.R.color.black;

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public int getTitleBarTxtColor() {
        return titleBarTxtColor;
    }

    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public void setTitleBarTxtColor(int titleBarTxtColor) {
        this.titleBarTxtColor = titleBarTxtColor;
    }

    public int getTitleBarLeftIcon() {
        return titleBarLeftIcon;
    }

    public void setTitleBarLeftIcon(@DrawableRes int titleBarLeftIcon) {
        this.titleBarLeftIcon = titleBarLeftIcon;
    }

    private int titleBarTxtColor = android.R.color.white;

    private int titleBarLeftIcon = R.drawable.ic_back_normal;

}
