/*
 * Lets the user move a listing to another rent status and hands the choice to a caller-supplied
 * OnClickListener. The status passed to createFragment is read back from the arguments, its row is
 * hidden and its check preselected, and tapping a row selects exactly that row's check. Confirm
 * reports the selected status without dismissing, and cancel only dismisses.
 */
package com.prinonia.mobile.esfagent.renthouse.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ZfModifyRentStatusDialog extends DialogFragment {
    public static final String PARAM_RENT_STATUS="param_rent_status";
    // 1: renting, 2: waiting to rent, 3: rented
    private int rentStatus=1;

    private RelativeLayout rlRenting;
    private RelativeLayout rlRented;
    private RelativeLayout rlWaitRent;

    private ImageView ivCheckRenting;
    private ImageView ivCheckRented;
    private ImageView ivCheckWait;
    /**
     * Held only in this field and not in the arguments, so a recreated fragment needs it set
     * again; while it is null the confirm button does nothing.
     */
    OnClickListener onClickListener;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.notification_dialog);
        View view = View.inflate(getActivity(), R.layout.zf_dialog_modify_rent_status,
                null);

        // initParams must come before initView, which passes rentStatus to checkRentStatus, and
        // initListeners needs the views that initView finds.
        initParams();
        initView(view);
        initListeners(view);

        dialog.setContentView(view);
        // Touching outside does not close the dialog, while setCancelable(true) in initView still
        // lets the back key cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void initParams() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key yields 0, which matches no branch in checkRentStatus;
            // rentStatus keeps its default of 1 only when there are no arguments at all.
            rentStatus=bundle.getInt(PARAM_RENT_STATUS);
        }

    }

    /**
     * The current status is preselected but its row is hidden, leaving the other two to choose
     * from; for example 2 selects ivCheckWait, hides rlWaitRent and shows rlRenting and rlRented.
     * Any value outside 1 to 3 changes nothing.
     */
    private void checkRentStatus(int rentStatus) {
        if (rentStatus==1){
            ivCheckRenting.setSelected(true);
            rlRenting.setVisibility(View.GONE);
            rlRented.setVisibility(View.VISIBLE);
            rlWaitRent.setVisibility(View.VISIBLE);
        }
        if (rentStatus==2){
            ivCheckWait.setSelected(true);
            rlRenting.setVisibility(View.VISIBLE);
            rlRented.setVisibility(View.VISIBLE);
            rlWaitRent.setVisibility(View.GONE);
        }
        if (rentStatus==3){
            ivCheckRented.setSelected(true);
            rlRenting.setVisibility(View.VISIBLE);
            rlRented.setVisibility(View.GONE);
            rlWaitRent.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView(View view) {
        setCancelable(true);
        rlRenting = (RelativeLayout) view.findViewById(R.id.rl_renting);
        rlRented = (RelativeLayout) view.findViewById(R.id.rl_rented);
        rlWaitRent = (RelativeLayout) view.findViewById(R.id.rl_wait_rent);
        ivCheckRenting = (ImageView) view.findViewById(R.id.iv_check_renting);
        ivCheckRented = (ImageView) view.findViewById(R.id.iv_check_rented);
        ivCheckWait = (ImageView) view.findViewById(R.id.iv_check_wait);
        checkRentStatus(rentStatus);

    }


    private void initListeners(View view) {
        rlRenting.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                checked(true,false,false);
            }
        });

        rlRented.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                checked(false,true,false);
            }
        });

        rlWaitRent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                checked(false,false,true);
            }
        });

        view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog stays open and the listener decides whether to dismiss it. If no row
                // was tapped, the still-selected check of the current status is returned, so
                // confirming without a change reports the same status.
                if (onClickListener != null) {
                    onClickListener.onClick(getDialog(),getRentStatus());
                }
            }
        });
    }

    /**
     * Checks are tested in the order renting, wait, rented, and the first selected one wins; -1
     * means none is selected, as happens when the argument was outside 1 to 3 and no row was
     * tapped.
     */
    private int getRentStatus(){
        if (ivCheckRenting.isSelected()){
            return 1;
        }
        if (ivCheckWait.isSelected()){
            return 2;
        }
        if (ivCheckRented.isSelected()){
            return 3;
        }
        return -1;
    }

    /**
     * Sets all three checks together so that, with the single true argument each row listener
     * passes, exactly one stays selected.
     */
    private void checked(boolean renting,boolean rented,boolean wait){
        ivCheckRenting.setSelected(renting);
        ivCheckRented.setSelected(rented);
        ivCheckWait.setSelected(wait);
    }

    public interface OnClickListener {
        void onClick(Dialog dialog,int rentStatus);
    }
    /**
     * The status goes into the arguments rather than a field because the framework restores
     * arguments when it recreates the fragment.
     */
    public static ZfModifyRentStatusDialog createFragment(int rentStatus){
        ZfModifyRentStatusDialog dialog=new ZfModifyRentStatusDialog();
        Bundle bundle=new Bundle();
        bundle.putInt(PARAM_RENT_STATUS,rentStatus);
        dialog.setArguments(bundle);
        return dialog;
    }

}
