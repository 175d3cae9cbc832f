package com.quavanor.house.tools.ui.dialogframent;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Full-screen dimmed guide layer with one tip placed at a point of the window (or centred when no
 * point is given). A tap anywhere closes it.
 */
abstract class GuideDialogFragment extends DialogFragment {
    static final String KEY_X = "x";
    static final String KEY_Y = "y";

    protected abstract String getTip();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(0xB3000000);
        TextView tip = new TextView(getActivity());
        tip.setText(getTip());
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Bundle args = getArguments();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (args != null && args.containsKey(KEY_Y)) {
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.leftMargin = args.getInt(KEY_X);
            lp.topMargin = args.getInt(KEY_Y);
        } else {
            lp.gravity = Gravity.CENTER;
        }
        root.addView(tip, lp);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
