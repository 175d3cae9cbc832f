package com.quavanor.app.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** How an agent was rated (好评 / 中评 / 差评), one count each, side by side. */
public class FooterView extends LinearLayout {

    private final TextView goodView;
    private final TextView sosoView;
    private final TextView badView;

    public FooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        goodView = count(context, 0xff06c9b4);
        sosoView = count(context, 0xffff9900);
        badView = count(context, 0xffdf4919);
        setCounts(0, 0, 0);
    }

    private TextView count(Context context, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setCounts(int good, int soso, int bad) {
        goodView.setText("好评 " + good);
        sosoView.setText("中评 " + soso);
        badView.setText("差评 " + bad);
    }

    public CharSequence getGoodText() {
        return goodView.getText();
    }
}
