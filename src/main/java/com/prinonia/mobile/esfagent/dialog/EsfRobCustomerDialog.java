/*
 * Asks the user to confirm spending points to take a customer, as a DialogFragment. createFragment
 * stores the needed, total and original point counts and the prime-user flag in the arguments.
 * onCreateDialog reads them back, builds an EsfDialogRobCustomerVm from them and binds it to the
 * inflated layout. Button clicks from the view model are forwarded to an optional
 * OnDialogClickListener.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerBinding;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm;

/**
 * 抢客积分确认框
 */
public class EsfRobCustomerDialog extends DialogFragment {
    private static final String PARAM_KEY_NEEDPOINT = "param_key_needpoint";
    private static final String PARAM_KEY_ALLPOINT = "param_key_allpoint";
    private static final String PARAM_KEY_ORIGINPOINT = "param_key_originpoint";
    private static final String PARAM_KEY_ISPRIMEUSER = "param_key_is_prime_user";
    private long needPoint;
    private long allPoint;
    private long originPoints;
    private boolean isPrimeUser;

    /**
     * This is not kept in the arguments. Each click checks it for null, so it may be set after the
     * dialog is shown.
     */
    OnDialogClickListener onDialogClickListener;

    EsfDialogRobCustomerBinding binding;
    EsfDialogRobCustomerVm viewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.notification_dialog);
        //加载要显示的Layout
        View root = View.inflate(getActivity(), R.layout.esf_dialog_rob_customer, null);

        // This runs before initView, because the view model is constructed from these fields.
        initParams();

        initView(root);

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void initParams() {
        Bundle b = getArguments();
        if (b != null) {
            // A missing key reads as 0, or false for the prime flag. A missing Bundle leaves the
            // same defaults.
            needPoint = b.getLong(PARAM_KEY_NEEDPOINT, 0);
            allPoint = b.getLong(PARAM_KEY_ALLPOINT, 0);
            originPoints = b.getLong(PARAM_KEY_ORIGINPOINT, 0);
            isPrimeUser = b.getBoolean(PARAM_KEY_ISPRIMEUSER, false);
        }
    }

    private void initView(View root) {
        binding = DataBindingUtil.bind(root);
        viewModel = new EsfDialogRobCustomerVm(needPoint, allPoint, originPoints, isPrimeUser);
        viewModel.setOnClickListener(new EsfDialogRobCustomerVm.OnClickListener() {
            @Override
            public void onCancelClick(View v) {
                if(onDialogClickListener != null)
                    onDialogClickListener.onCancelClick(v);
                // Cancel forwards the click and then always closes the dialog.
                dismiss();
            }

            @Override
            public void onRobClick(View v) {
                // Rob does not dismiss the dialog, so closing it after the action is up to the
                // listener.
                if(onDialogClickListener != null)
                    onDialogClickListener.onRobClick(v);
            }
        });
        binding.setDialog(viewModel);

        // OR-ing in the strike-through flag crosses out the discount text while keeping the
        // paint's existing flags.
        binding.tvDiscountPoint.getPaint().setFlags(binding.tvDiscountPoint.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public void setOnDialogClickListener(OnDialogClickListener listener) {
        onDialogClickListener = listener;
    }

    public static EsfRobCustomerDialog createFragment(long needPoint, long allPoint, long originPoints, boolean isPrimeUser) {
        EsfRobCustomerDialog r = new EsfRobCustomerDialog();
        Bundle b = new Bundle();
        b.putLong(PARAM_KEY_NEEDPOINT, needPoint);
        b.putLong(PARAM_KEY_ALLPOINT, allPoint);
        b.putLong(PARAM_KEY_ORIGINPOINT, originPoints);
        b.putBoolean(PARAM_KEY_ISPRIMEUSER, isPrimeUser);
        r.setArguments(b);
        return r;
    }

    public interface OnDialogClickListener {
        void onCancelClick(View v);

        void onRobClick(View v);
    }
}
