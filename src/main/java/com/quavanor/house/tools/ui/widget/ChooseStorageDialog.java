/*
 * Shows a full-width bottom dialog with two clickable rows. On a tap it dismisses the dialog and
 * tells an OnDialogItemClickListener which row was chosen. The Builder only caches a single
 * instance and links itself to it; it carries no settings.
 */
package com.quavanor.house.tools.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quavanor.house.tools.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChooseStorageDialog extends DialogFragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/quavanor/house/tools/ui/widget/ChooseStorageDialog";
    private OnDialogItemClickListener listener;
    public Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_dialog_choose_storage, container, false);
        //设置dialog属性
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // Keeps the style's window attributes and overrides only size and gravity, so the dialog
        // fills the screen width, wraps its content and anchors to the bottom.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        LinearLayout mBtnMyStorage = (LinearLayout) view.findViewById(R.id.chiose_my_storage);
        LinearLayout mBtnEsfStorage = (LinearLayout) view.findViewById(R.id.chiose_esf_storage);
        // The whole LinearLayout rows take the clicks, so a tap anywhere in a row counts.
        mBtnMyStorage.setOnClickListener(this);
        mBtnEsfStorage.setOnClickListener(this);
        return view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The dialog is dismissed before the callback, and with no listener set a tap just closes
        // it. Clicks with any other id are ignored.
        if (id == R.id.chiose_my_storage) {
            dismiss();
            if (listener != null)
                listener.onAddMyStorage();
        } else if (id == R.id.chiose_esf_storage) {
            dismiss();
            if (listener != null)
                listener.onAddEsfStorage();
        }
    }

    public static class Builder {

        ChooseStorageDialog dialogFragment;

        /**
         * Builds the fragment on the first call and returns that same instance afterwards.
         */
        public ChooseStorageDialog create() {

            if (dialogFragment == null) {
                dialogFragment = new ChooseStorageDialog();
            }
            dialogFragment.mBuilder = this;
            return dialogFragment;
        }

        public void closeDialog() {
            // Skips a fragment that is not attached. dismissAllowingStateLoss avoids failing when
            // the host's state is already saved.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }

    }

    public interface OnDialogItemClickListener {

        void onAddMyStorage();

        void onAddEsfStorage();
    }

}
