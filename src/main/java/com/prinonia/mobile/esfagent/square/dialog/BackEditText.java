/*
 * An EditText that catches the back key before the input method sees it and passes it to an
 * optional BackListener.
 */
package com.prinonia.mobile.esfagent.square.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class BackEditText extends EditText {

    private BackListener listener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // The first down and up events are both consumed, so the press goes no further, and the
        // listener fires once, on release. Held-key repeats return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                listener.back(this);
            }
            return true;
        }
        return false;
    }

    public interface BackListener {
        void back(TextView view);
    }

}
