package com.quavanor.rent.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Soft keyboard helpers of the rent module.
 */
public class InputTools {
    private static InputMethodManager imm(View v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard if it is showing for v's window. */
    public static void HideKeyboard(View v) {
        if (v != null && imm(v).isActive()) {
            imm(v).hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /** "open" shows the keyboard for v, anything else hides it. */
    public static void KeyBoard(final View v, final String status) {
        if (v == null) {
            return;
        }
        if ("open".equals(status)) {
            v.requestFocus();
            imm(v).showSoftInput(v, InputMethodManager.SHOW_FORCED);
        } else {
            imm(v).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard after a short delay, once the focused view has settled. */
    public static void TimerHideKeyboard(final View v) {
        if (v == null) {
            return;
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        HideKeyboard(v);
                    }
                });
            }
        }, 10);
    }
}
