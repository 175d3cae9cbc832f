package com.prinonia.agent.mobile.xf.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for adding pictures to a house: from the floor-plan gallery, from the phone's
 * gallery, or by taking a photo; a row closes it. Each row dismisses the sheet first, then tells the
 * listener.
 */
public class UploadPicDialogFragment extends DialogFragment {

    public interface OnDialogItemClickListener {
        void onLayoutGallery();

        void onGallery();

        void onTake();
    }

    private OnDialogItemClickListener listener;

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(getActivity());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(row("\u6237\u578b\u56fe\u5e93", 0));
        sheet.addView(row("\u4ece\u76f8\u518c\u9009\u62e9", 1));
        sheet.addView(row("\u62cd\u7167", 2));
        sheet.addView(row("\u53d6\u6d88", 3));
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private TextView row(String text, final int which) {
        TextView view = new TextView(getActivity());
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                if (which == 0) {
                    listener.onLayoutGallery();
                } else if (which == 1) {
                    listener.onGallery();
                } else if (which == 2) {
                    listener.onTake();
                }
            }
        });
        return view;
    }
}
