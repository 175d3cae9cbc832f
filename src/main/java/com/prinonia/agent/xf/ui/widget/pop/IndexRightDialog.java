package com.prinonia.agent.xf.ui.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinonia.agent.xf.R;

/**
 * The home page's "+" menu (new second-hand house, new rental, new customer, new guide report) as a
 * dialog at the top right. Type 0 opens it under the header's button, type 1 under the collapsed
 * title bar. A tap on an entry goes to the listener and closes the menu; a tap beside it closes it.
 */
public class IndexRightDialog extends Dialog implements View.OnClickListener {

    private final View.OnClickListener clickListener;

    public IndexRightDialog(Activity activity, int type, View.OnClickListener clickListener) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.clickListener = clickListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_right);
        setCanceledOnTouchOutside(true);
        int[] ids = {R.id.tv_esf_add, R.id.tv_zf_add, R.id.tv_customer_add, R.id.tv_guide_add};
        for (int id : ids) {
            View item = findViewById(id);
            if (item != null) {
                item.setOnClickListener(this);
            }
        }
        View bg = findViewById(R.id.re_window_bg);
        if (bg != null) {
            bg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return true;
                }
            });
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, type == 1 ? 48 : 72,
                activity.getResources().getDisplayMetrics());
        window.setAttributes(lp);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }
}
