package com.quavanor.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

/**
 * A confirm dialog with a title, a message and up to two coloured buttons, built with
 * ConfirmDialogBuilder. A button without listener just closes the dialog.
 */
public class CommonDialog extends DialogFragment {

    /** Told of a button press with the dialog and the button. */
    public interface OnClickListener {
        void onClick(CommonDialog dialog, View view);
    }

    private CharSequence title;
    private CharSequence message;
    private CharSequence leftText, rightText;
    private int leftColor, rightColor;
    private OnClickListener leftListener, rightListener;

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LEFT_TEXT = "leftText";
    private static final String KEY_RIGHT_TEXT = "rightText";
    private static final String KEY_LEFT_COLOR = "leftColor";
    private static final String KEY_RIGHT_COLOR = "rightColor";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(KEY_TITLE, title);
        outState.putCharSequence(KEY_MESSAGE, message);
        outState.putCharSequence(KEY_LEFT_TEXT, leftText);
        outState.putCharSequence(KEY_RIGHT_TEXT, rightText);
        outState.putInt(KEY_LEFT_COLOR, leftColor);
        outState.putInt(KEY_RIGHT_COLOR, rightColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getCharSequence(KEY_TITLE);
            message = savedInstanceState.getCharSequence(KEY_MESSAGE);
            leftText = savedInstanceState.getCharSequence(KEY_LEFT_TEXT);
            rightText = savedInstanceState.getCharSequence(KEY_RIGHT_TEXT);
            leftColor = savedInstanceState.getInt(KEY_LEFT_COLOR);
            rightColor = savedInstanceState.getInt(KEY_RIGHT_COLOR);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        if (title != null) {
            b.setTitle(title);
        }
        b.setMessage(message);
        if (leftText != null) {
            b.setNegativeButton(colored(leftText, leftColor), null);
        }
        if (rightText != null) {
            b.setPositiveButton(colored(rightText, rightColor), null);
        }
        final AlertDialog dialog = b.create();
        dialog.setOnShowListener(new android.content.DialogInterface.OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface d) {
                bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), leftListener);
                bind(dialog.getButton(AlertDialog.BUTTON_POSITIVE), rightListener);
            }
        });
        return dialog;
    }

    private void bind(Button button, final OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, v);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    private static CharSequence colored(CharSequence text, int color) {
        if (color == 0) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** Builds a CommonDialog; the left button is the negative one, the right one the positive. */
    public static class ConfirmDialogBuilder {
        private final CommonDialog dialog = new CommonDialog();

        public ConfirmDialogBuilder(Context context) {
        }

        public ConfirmDialogBuilder setTitle(CharSequence title) {
            dialog.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            dialog.message = message;
            return this;
        }

        public ConfirmDialogBuilder setLeftButton(CharSequence text, int color, OnClickListener listener) {
            dialog.leftText = text;
            dialog.leftColor = color;
            dialog.leftListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setRightButton(CharSequence text, int color, OnClickListener listener) {
            dialog.rightText = text;
            dialog.rightColor = color;
            dialog.rightListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(CharSequence text, int color, OnClickListener listener) {
            return setLeftButton(text, color, listener);
        }

        public ConfirmDialogBuilder setPositiveButton(CharSequence text, int color, OnClickListener listener) {
            return setRightButton(text, color, listener);
        }

        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CommonDialog create() {
            return dialog;
        }
    }
}
