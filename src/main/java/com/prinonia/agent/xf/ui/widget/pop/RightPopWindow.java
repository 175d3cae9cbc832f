/*
 * Drop-down menu popup with four add entries. Each entry tap is forwarded to the click listener
 * given at construction, and then the menu closes. Touching the background layout also closes it
 * while it is showing. The base class supplies contentView, clickListener and the init hooks, and
 * getLayoutId chooses the layout it inflates.
 */
package com.prinonia.agent.xf.ui.widget.pop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RightPopWindow extends BasePopupWindow implements View.OnClickListener {


    TextView tv_esf_add;
    TextView tv_zf_add;
    TextView tv_customer_add;
    TextView tv_guide_add;
    RelativeLayout re_window_bg;


    public RightPopWindow(Context context) {
        super(context);
    }

    public RightPopWindow(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @Override
    public void initFindViews() {
        tv_esf_add = (TextView) contentView.findViewById(R.id.tv_esf_add);
        tv_zf_add = (TextView) contentView.findViewById(R.id.tv_zf_add);
        tv_customer_add = (TextView) contentView.findViewById(R.id.tv_customer_add);
        tv_guide_add = (TextView) contentView.findViewById(R.id.tv_guide_add);
        re_window_bg = (RelativeLayout) contentView.findViewById(R.id.re_window_bg);
    }

    @Override
    public void initValue() {

        super.initValue();
    }

    @Override
    public void initViewsEvent() {
        super.initViewsEvent();
        tv_esf_add.setOnClickListener(this);
        tv_zf_add.setOnClickListener(this);
        tv_customer_add.setOnClickListener(this);
        tv_guide_add.setOnClickListener(this);

        // Consumes the touch and dismisses while showing; otherwise returns false, so the touch
        // passes on.
        re_window_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_right;
    }

    /**
     * Anchors below parent, shifted by xOffset and yOffset. The show call goes through the
     * analytics agent's showAsDropDown wrapper when this object is a PopupWindow.
     */
    public void show(View parent, int xOffset, int yOffset) {
        if (!(this instanceof PopupWindow)) {
            this.showAsDropDown(parent, xOffset, yOffset);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) this, parent, xOffset, yOffset);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no listener, taps do nothing and the menu stays open; when a listener is present it
        // runs before dismiss.
        if (clickListener != null) {
            clickListener.onClick(v);
            this.dismiss();
        }
    }
}
