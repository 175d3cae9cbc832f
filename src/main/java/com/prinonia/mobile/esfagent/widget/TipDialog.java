package com.prinonia.mobile.esfagent.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with a title, a "不再提示" box and two buttons; the callback gets the box's state with
 * each button.
 */
public class TipDialog extends DialogFragment {

    public interface Callback {
        void leftClick(TipDialog dialog, boolean isChecked);

        void rightClick(TipDialog dialog, boolean isChecked);
    }

    private String title = "";
    private String leftText = "取消";
    private String rightText = "确定";
    private Callback callback;

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public TipDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public TipDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        final CheckBox box = new CheckBox(getContext());
        box.setText("不再提示");
        root.addView(box);
        LinearLayout buttons = new LinearLayout(getContext());
        Button left = new Button(getContext());
        left.setText(leftText);
        Button right = new Button(getContext());
        right.setText(rightText);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(left, lp);
        buttons.addView(right, new LinearLayout.LayoutParams(lp));
        root.addView(buttons);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.leftClick(TipDialog.this, box.isChecked());
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.rightClick(TipDialog.this, box.isChecked());
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return root;
    }
}
