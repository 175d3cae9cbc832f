/*
 * A list row for a call dialog that inflates its own layout, then shows a callee's name and number
 * through setCallee. The row holds two frames, a normal-call frame and a second one. setCallee
 * hides the normal frame when the callee is only-AXB and never changes the second frame's
 * visibility. Callers can read or replace either frame through the getters and setters.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;

public class CallPhoneItemView extends FrameLayout {

    private LayoutInflater mInflater;

    private FrameLayout flNormal;
    private FrameLayout flAxb;

    private TextView tvName;
    private TextView tvPhone;

    private EsfDialogCallPhoneVm.CalleeVo calleeVo;

    public CallPhoneItemView(Context context) {
        super(context);
        init(context);
    }

    public CallPhoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CallPhoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null callee returns at once and leaves the texts and visibility from the last call
     * unchanged.
     */
    public void setCallee(EsfDialogCallPhoneVm.CalleeVo vo) {
        if (vo == null) {
            return;
        }

        if (vo.isOnlyAxb()) {
            flNormal.setVisibility(GONE);
        } else {
            flNormal.setVisibility(VISIBLE);
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing name or number clears the
        // old text instead of leaving it shown.
        tvName.setText(TextUtils.isEmpty(vo.getName()) ? "" : vo.getName());
        tvPhone.setText(TextUtils.isEmpty(vo.getNumber()) ? "" : vo.getNumber());
    }

    public FrameLayout getFlNormal() {
        return flNormal;
    }

    /**
     * This only swaps the reference: the inflated frame stays in the layout, and later setCallee
     * calls toggle the new frame instead.
     */
    public void setFlNormal(FrameLayout flNormal) {
        this.flNormal = flNormal;
    }

    public FrameLayout getFlAxb() {
        return flAxb;
    }

    public void setFlAxb(FrameLayout flAxb) {
        this.flAxb = flAxb;
    }

    /**
     * Each constructor calls this. Inflating with this as the root attaches the layout's children
     * to the row, which is why the findViewById lookups below find them.
     */
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.esf_dialog_item_callee, this);

        flNormal = (FrameLayout) findViewById(R.id.fl_normal_phone);
        flAxb = (FrameLayout) findViewById(R.id.fl_axb_phone);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
    }

}
