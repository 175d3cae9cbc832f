/*
 * Wraps a title bar that may be null in a chainable set of setters. Each setter passes its
 * arguments to the wrapped bar only when the bar is non-null, then returns this helper. Calls can
 * therefore be chained even when no bar was supplied.
 */
package com.prinonia.mobile.esfagent.helper;

import android.support.annotation.NonNull;
import android.view.View;

import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;

public class EsfCommonTitleBarHelper {
    /**
     * May be null. Every setter checks it first, so with a null bar each call does nothing except
     * return the helper.
     */
    EsfCommonTitleBar titleBar;

    public EsfCommonTitleBarHelper(EsfCommonTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public EsfCommonTitleBarHelper setTitle(@NonNull String title) {
        if(titleBar != null) {
            titleBar.setTitle(title);
        }
        return this;
    }

    public EsfCommonTitleBarHelper setLeftClickListener(@NonNull View.OnClickListener onClickListener) {
        if(titleBar != null) {
            titleBar.setLeftImageClickListener(onClickListener);
        }
        return this;
    }

    public EsfCommonTitleBarHelper setRightText(@NonNull String rightText, View.OnClickListener onClickListener) {
        if(titleBar != null) {
            titleBar.setRightText(rightText, onClickListener);
        }
        return this;
    }


    public EsfCommonTitleBarHelper setRightImage1(@NonNull int resId, View.OnClickListener onClickListener) {
        if(titleBar != null) {
            titleBar.setRightImage1(resId, onClickListener);
        }
        return this;
    }

    public EsfCommonTitleBarHelper setRightImage2(@NonNull int resId, View.OnClickListener onClickListener) {
        if(titleBar != null) {
            titleBar.setRightImage2(resId, onClickListener);
        }
        return this;
    }

}
