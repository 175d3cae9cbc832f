package com.prinonia.mobile.esfagent.square.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment box at the bottom of the square: an input and a send button. Send hands the typed
 * text to the callback (which decides whether to close the box); the back key closes it.
 */
public class EvaluateInfoDialog extends DialogFragment {

    /** Receives the typed text when send is tapped. */
    public interface OnEditTextCallback {
        void callback(String text);
    }

    private OnEditTextCallback callback;

    public void setOnClickLisntener(OnEditTextCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xffffffff);

        final BackEditText input = new BackEditText(getActivity());
        input.setHint("说点什么吧");
        input.setMaxLines(4);
        input.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView textView) {
                dismissAllowingStateLoss();
            }
        });
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(getActivity());
        send.setText("发送");
        send.setTextColor(0xffff6340);
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.callback(input.getText().toString().trim());
                }
            }
        });
        root.addView(send);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        input.requestFocus();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        View focus = getDialog() == null ? null : getDialog().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.onDestroyView();
    }
}
