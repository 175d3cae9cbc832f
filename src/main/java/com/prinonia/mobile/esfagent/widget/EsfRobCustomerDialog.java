/*
 * Shows a dialog built from two point counts, the points needed and the current total. newInstance
 * stores both in the arguments bundle, onCreateView reads them back and hands them to a view
 * model, and the view model's cancel and confirm clicks are passed on to whatever
 * OnDialogClickListener was set.
 */
package com.prinonia.mobile.esfagent.widget;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerBinding;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm;

public class EsfRobCustomerDialog extends DialogFragment {
    private static final String needPointKey = "param_key_needpoint";
    private static final String allPointKey = "param_key_allpoint";
    EsfDialogRobCustomerBinding binding;
    EsfDialogRobCustomerVm viewModel;
    OnDialogClickListener listener;

    /**
     * 抢客所需积分
     */
    private int needPoint;
    /**
     * 当前积分值
     */
    private int allPoint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.esf_choose_photo_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before content is added to the dialog, so this
        // runs before the inflated view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View view = inflater.inflate(R.layout.esf_dialog_rob_customer, container, false);
        // Must run before setupBinding, because the view model is built from these fields;
        // otherwise both values stay 0.
        loadArguments();
        setupBinding(view);
        return view;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, and with no arguments at all both fields keep their default
            // of 0.
            needPoint = bundle.getInt(needPointKey, 0);
            allPoint = bundle.getInt(allPointKey, 0);
        }
    }

    private void setupBinding(View view) {
        binding = DataBindingUtil.bind(view);
        viewModel = new EsfDialogRobCustomerVm(needPoint, allPoint);
        viewModel.setOnClickListener(new EsfDialogRobCustomerVm.OnClickListener() {
            @Override
            public void onCancelClick(View view) {
                // The listener is read at click time, so setListener may be called before or after
                // the view exists; while it is null, clicks are ignored.
                if (listener != null) {
                    listener.onCancel(view);
                }
            }

            @Override
            public void onConfirmClick(View view) {
                if (listener != null) {
                    listener.onConfirm(view);
                }
            }
        });
        binding.setViewModel(viewModel);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing the values through arguments lets them be restored when the system recreates the
     * fragment.
     */
    public static EsfRobCustomerDialog newInstance(int needPoint, int allPoint) {
        EsfRobCustomerDialog dialog = new EsfRobCustomerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(needPointKey, needPoint);
        bundle.putInt(allPointKey, allPoint);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnDialogClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
