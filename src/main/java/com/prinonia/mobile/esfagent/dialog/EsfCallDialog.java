/*
 * Shows a dialog for picking a number. setContractList turns a list of Contract entries into one
 * inflated row each, stacked in a vertical LinearLayout that becomes the dialog's center view.
 * Each row carries its list index as its tag, and one shared click listener dismisses the dialog
 * and reports that index to the caller's OnItemClickListener.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 电话dialog
 */
public class EsfCallDialog extends CommonDialog {

    private boolean mHideCallIcon = false;
    private OnItemClickListener mOnItemClickListener;
    private String mTitle;

    public EsfCallDialog(Context context) {
        super(context);
        setTitle("请选择拨打");
        setTitleCloseVisible(View.VISIBLE);
        hideBottomBtnBar();
    }


    /**
     * The hide flag is stored before buildCenterView runs, because the builder reads it for every
     * row. The listener is only read on click, so setting it after the build still works.
     */
    public void setContractList(List<Contract> list,OnItemClickListener listener, boolean hideCallIcon){
        mHideCallIcon = hideCallIcon;
        View customView = buildCenterView(list);
        mOnItemClickListener = listener;
        setCenterView(customView);
    }

    private View buildCenterView(List<Contract> list) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int len = list.size();
        for (int i = 0; i < len; i++) {
            Contract contract = list.get(i);
            View itemView = inflater.inflate(R.layout.esf_customer_profile_contract_item_layout, view, false);
            // The index tag is what the click handler reports, so the first row reports 0 and the
            // second reports 1, in list order.
            itemView.setTag(i);
            TextView namelView = (TextView) itemView.findViewById(R.id.name);
            TextView phoneLView = (TextView) itemView.findViewById(R.id.cellNum);
            ImageView callImageView = (ImageView) itemView.findViewById(R.id.esf_customer_profile_contract_call);
            if (mHideCallIcon) {
                callImageView.setVisibility(View.GONE);
            }
            namelView.setText(contract.name);
            phoneLView.setText(contract.mobile);
            itemView.setOnClickListener(mItemClickListener);
            view.addView(itemView);
        }
        return view;
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Object tag = v.getTag();
            // Views without an Integer tag are ignored. The dialog is dismissed before the
            // callback fires.
            if (tag != null && tag instanceof Integer) {
                dismiss();
                mOnItemClickListener.onItemClick((Integer)tag);
            }
        }
    };


    /**
     * Holds one row's data: name fills the name text and mobile fills the number text.
     */
    public static class Contract {
        public String name;
        public String mobile;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
