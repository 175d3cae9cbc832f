/*
 * A full-width dialog anchored to the bottom of the screen, offering two choices and a cancel
 * button. The host sets an optional title and a listener before showing it. The recorder row calls
 * onTake, the owner row calls onGallery, and a click on any of the three wired views closes the
 * dialog.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChooseCustomerDialogFragment extends DialogFragment implements View.OnClickListener {

    private OnDialogItemClickListener listener;
    private String title;

    static String GROWINGIONAME = "com/quavanor/fdd_renting/widget_expand/ChooseCustomerDialogFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the dialog_bottom theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.quavanor.fdd_renting.R.layout.rent_dialog_choose_customer, container, false);

        // Copies the current window attributes and overrides only width, height and gravity, so
        // the dialog spans the screen width and sits at the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        TextView titleTxt = (TextView) view.findViewById(com.quavanor.fdd_renting.R.id.rent_dialog_title);
        view.findViewById(com.quavanor.fdd_renting.R.id.rent_dialog_choose_recorder).setOnClickListener(this);
        view.findViewById(com.quavanor.fdd_renting.R.id.rent_dialog_choose_owner).setOnClickListener(this);
        view.findViewById(com.quavanor.fdd_renting.R.id.rent_dialog_choose_photo_cancel).setOnClickListener(this);
        // A null or empty title leaves the layout's own title text in place. The title is read
        // only here, so setTitle must run before the view is created.
        if (StringUtils.hasText(title)) {
            titleTxt.setText(title);
        }
        return view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The listener is optional; with none set, the two choice rows only close the dialog.
        int i = v.getId();
        if (i == com.quavanor.fdd_renting.R.id.rent_dialog_choose_recorder) {
            if (listener != null) {
                listener.onTake();
            }
        } else if (i == com.quavanor.fdd_renting.R.id.rent_dialog_choose_owner) {
            if (listener != null) {
                listener.onGallery();
            }
        } else if (i == com.quavanor.fdd_renting.R.id.rent_dialog_choose_photo_cancel) {
            dismiss();
        }
        // Runs for every id, so each click dismisses the dialog whichever branch matched.
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnDialogItemClickListener {
        void onTake();

        void onGallery();
    }
}
