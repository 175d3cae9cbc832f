/*
 * Confirms a phone call in a DialogFragment whose inputs travel in its arguments Bundle.
 * createFragment packs the callee list and three flags. onCreateDialog reads them back into an
 * EsfDialogCallPhoneVm and binds that view model to the inflated layout through data binding. The
 * caller's call listener is handed straight to the same view model.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfDialogCallPhoneBinding;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;

import java.util.ArrayList;

/**
 * 打电话确认框
 */
public class EsfCallPhoneDialog extends DialogFragment {

    public static final String PARAM_CALLEE_VO = "param_callee_vo";
    public static final String PARAM_SHOW_SHOP_MANAGER_NUM = "param_show_shop_manager_num";
    public static final String PARAM_ESF_USE = "param_esf_use";
    public static final String PARAM_SHOW_RECORD_HINT = "param_show_record_hint";

    ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeVos;
    boolean showShopManagerNum;
    boolean isEsfUse;
    boolean showRecordHint;

    EsfDialogCallPhoneBinding binding;
    /**
     * This is created with the fragment, so it exists before onCreateDialog runs and before
     * setOnCallPhoneListener is called.
     */
    EsfDialogCallPhoneVm viewModel = new EsfDialogCallPhoneVm();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.notification_dialog);
        //加载要显示的Layout
        View root = View.inflate(getActivity(), R.layout.esf_dialog_call_phone, null);

        // This must run before initView, so the view model already holds the callees and flags
        // when the binding first reads it.
        initParams();

        initView(root);

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void initParams() {
        Bundle b = getArguments();
        // Without arguments, the fields keep their Java defaults and the view model is left as
        // constructed.
        if (b != null) {
            calleeVos = (ArrayList<EsfDialogCallPhoneVm.CalleeVo>) b.getSerializable(PARAM_CALLEE_VO);
            showShopManagerNum = b.getBoolean(PARAM_SHOW_SHOP_MANAGER_NUM);
            isEsfUse = b.getBoolean(PARAM_ESF_USE);
            showRecordHint = b.getBoolean(PARAM_SHOW_RECORD_HINT);

            /* 装载vm */
            viewModel.setEsfUse(isEsfUse);
            viewModel.setCalleeVos(calleeVos);
            viewModel.setShowRecordHint(showRecordHint);
            viewModel.setShowManagerPhone(showShopManagerNum);
        }
    }

    private void initView(View root) {
        binding = DataBindingUtil.bind(root);
        binding.setDialog(viewModel);
    }


    public void setOnCallPhoneListener(EsfDialogCallPhoneVm.OnCallPhoneListener onCallPhoneListener) {
        // A null listener is ignored, so an earlier listener cannot be cleared this way. The
        // listener lives only in the view model, not in the arguments.
        if (onCallPhoneListener != null && viewModel != null) {
            viewModel.setOnCallPhoneListener(onCallPhoneListener);
        }
    }

    public static EsfCallPhoneDialog createFragment(@NonNull ArrayList<EsfDialogCallPhoneVm.CalleeVo> callees, boolean showShopManagerNum) {
        // Short form of the factory: isEsfUse and showRecordHint both default to true.
        return createFragment(callees, showShopManagerNum, true, true);
    }

    public static EsfCallPhoneDialog createFragment(@NonNull ArrayList<EsfDialogCallPhoneVm.CalleeVo> callees,
                                                    boolean showShopManagerNum, boolean isEsfUse, boolean showRecordHint) {
        EsfCallPhoneDialog r = new EsfCallPhoneDialog();
        Bundle b = new Bundle();
        // The list is stored as a Serializable, which is why initParams casts it back to an
        // ArrayList.
        b.putSerializable(PARAM_CALLEE_VO, callees);
        b.putBoolean(PARAM_SHOW_SHOP_MANAGER_NUM, showShopManagerNum);
        b.putBoolean(PARAM_ESF_USE, isEsfUse);
        b.putBoolean(PARAM_SHOW_RECORD_HINT, showRecordHint);
        r.setArguments(b);
        return r;
    }

}
