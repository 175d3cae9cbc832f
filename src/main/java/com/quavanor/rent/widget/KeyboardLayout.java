/*
 * Reports soft-keyboard show and hide by watching this frame's bottom edge across layouts. The
 * first layout records the bottom as the full height and reports INIT. A smaller bottom later is
 * taken as the keyboard being shown, and a return to the full height after that as the keyboard
 * being hidden.
 */
package com.quavanor.rent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {
    public static final byte KEYBOARD_STATE_INIT = -1;//键盘初始化状态
    public static final byte KEYBOARD_STATE_HIDE = -2;//键盘隐藏
    public static final byte KEYBOARD_STATE_SHOW = -3;//键盘显示
    private boolean mHasInit;
    private boolean mHasKeybord;
    private int mHeight;
    private onKybdsChangeListener mListener;

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context) {
        super(context);
    }

    /**
     * 键盘显示状态切换监听器
     *
     */
    public interface onKybdsChangeListener {
        public void onKeyBoardStateChange(int state);
    }

    /**
     * 方法：设置键盘显示状态切换监听器
     *
     */
    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        mListener = listener;
    }

    /**
     * Example: a first bottom of 1800, then 1000, reports SHOW, then 1800 reports HIDE. SHOW
     * repeats on every layout while the bottom stays short, and mHeight only ever grows.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!mHasInit) {
            mHasInit = true;
            mHeight = b;
            // INIT reaches only a listener set before the first layout.
            if (mListener != null) {
                mListener.onKeyBoardStateChange(KEYBOARD_STATE_INIT);
            }
        } else {
            mHeight = mHeight < b ? b : mHeight;
        }
        if (mHasInit && mHeight > b) {
            mHasKeybord = true;
            if (mListener != null) {
                mListener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
            }
        }
        if (mHasInit && mHasKeybord && mHeight == b) {
            mHasKeybord = false;
            if (mListener != null) {
                mListener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
            }
        }

    }

}
