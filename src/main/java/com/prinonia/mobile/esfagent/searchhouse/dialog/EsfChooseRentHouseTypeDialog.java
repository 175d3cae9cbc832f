/*
 * Shows a dialog with a close icon and two options, whole and joint, and reports each tap through
 * optional DialogInterface listeners. Callers fill in a Builder, whose DialogParams object
 * create() hands to the fragment; onCreateDialog reads it when it builds the view and applies
 * cancelability. Each tap dismisses the dialog first, then styles the tapped option and calls its
 * listener with a fixed code: 1 for close, 2 for whole, 3 for joint. Tap handlers also report to
 * the VdsAgent instrumentation.
 */
package com.prinonia.mobile.esfagent.searchhouse.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfChooseRentHouseTypeDialog extends DialogFragment {
    private ImageView ivDelete;
    private TextView tvWhole;
    private TextView tvJoint;
    /**
     * Shared with the Builder that created this fragment; null when the fragment was constructed
     * without a Builder, in which case defaults are filled in.
     */
    DialogParams params;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The notification_dialog style passed here sets the window's appearance.
        Dialog dialog = new Dialog(getActivity(), R.style.notification_dialog);
        //填充view
        View view = View.inflate(getActivity(), R.layout.esf_dialog_choose_rent_house_type, null);

        // initView and initDialog each create default params when none were set, so the dialog
        // still works without a Builder: cancelable, with taps that only dismiss.
        initView(view);

        dialog.setContentView(view);
        initDialog(dialog);

        return dialog;
    }

    private void initView(final View view) {
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        tvWhole = (TextView) view.findViewById(R.id.tv_whole);
        tvJoint = (TextView) view.findViewById(R.id.tv_joint);

        if (params == null) {
            params = new DialogParams();
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                EsfChooseRentHouseTypeDialog.this.dismiss();
                if (params.onDeleteClickListener != null) {
                    // Passing 1 as the which value lets a single listener shared by all three
                    // buttons tell the close icon apart.
                    params.onDeleteClickListener.onClick(getDialog(), 1);
                }
            }
        });

        tvWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                EsfChooseRentHouseTypeDialog.this.dismiss();
                // After dismissal, the tapped option gets the highlight text colour and the orange
                // stroke shape.
                tvWhole.setTextColor(ContextCompat.getColor(getContext(), R.color.esf_new_text_tag_sp));
                tvWhole.setBackgroundResource(R.drawable.esf_shape_3dp_orange_stroke_transparent);
                if (params.onWholeClickListner != null) {
                    // Passes 2 as the which value for the whole option.
                    params.onWholeClickListner.onClick(getDialog(), 2);
                }
            }
        });

        tvJoint.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                EsfChooseRentHouseTypeDialog.this.dismiss();
                tvJoint.setTextColor(ContextCompat.getColor(getContext(), R.color.esf_new_text_tag_sp));
                tvJoint.setBackgroundResource(R.drawable.esf_shape_3dp_orange_stroke_transparent);
                if (params.onJointClickListener != null) {
                    // Passes 3 as the which value for the joint option.
                    params.onJointClickListener.onClick(getDialog(), 3);
                }
            }
        });

    }

    private void initDialog(Dialog dialog) {
        if (params == null) {
            params = new DialogParams();
        }
        // A single flag controls both back-key cancel and outside-touch cancel, so the two cannot
        // be set separately.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
    }

    public void setDialogParams(DialogParams params) {
        this.params = params;
    }

    /**
     * Defaults to cancelable with no listeners; a null listener is skipped when its button is
     * tapped.
     */
    private static class DialogParams {
        boolean cancelable = true;
        DialogInterface.OnClickListener onWholeClickListner;
        DialogInterface.OnClickListener onJointClickListener;
        DialogInterface.OnClickListener onDeleteClickListener;
    }

    public static class Builder {
        /**
         * Each Builder holds one params object that it passes by reference to every dialog it
         * creates, so calling a setter later also changes dialogs that were already created.
         */
        DialogParams params = new DialogParams();

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setWholeClickListener(DialogInterface.OnClickListener onWholeClickListener) {
            this.params.onWholeClickListner = onWholeClickListener;
            return this;
        }

        public Builder setJointClickListener(DialogInterface.OnClickListener onJointClickListener) {
            this.params.onJointClickListener = onJointClickListener;
            return this;
        }

        public Builder setDeleteClickListener(DialogInterface.OnClickListener onDeleteClickListener) {
            this.params.onDeleteClickListener = onDeleteClickListener;
            return this;
        }

        /**
         * Only builds the fragment; the caller shows it, or uses show().
         */
        public EsfChooseRentHouseTypeDialog create() {
            EsfChooseRentHouseTypeDialog dialog = new EsfChooseRentHouseTypeDialog();
            dialog.setDialogParams(params);
            return dialog;
        }

        /**
         * Creates a fresh dialog and shows it through VdsAgent.showDialogFragment with the given
         * manager and tag, then returns it so the caller can dismiss it later.
         */
        public EsfChooseRentHouseTypeDialog show(FragmentManager manager, String tag) {
            EsfChooseRentHouseTypeDialog dialog = create();
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(manager, tag);
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog,manager, tag);
            }
            return dialog;
        }
    }
}
