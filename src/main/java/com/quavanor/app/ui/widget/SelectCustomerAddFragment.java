/*
 * Shows a bottom-anchored dialog with two add choices and a cancel button. Either choice dismisses
 * the dialog and then passes the clicked view's id to the optional listener, while cancel only
 * dismisses.
 */
package com.quavanor.app.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class SelectCustomerAddFragment extends DialogFragment {
    private TextView userTv, phoneTv, cancelTv;
    private OnSelectChangeListener listener;

    public static SelectCustomerAddFragment newInstance() {
        return new SelectCustomerAddFragment();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.select_login_dialog, container,
                false);

        // Starts from the window's current attributes, then makes the window full width, as tall
        // as its content and anchored to the bottom. getDialog must be non-null here, which holds
        // when the fragment is shown as a dialog.
        WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        layout.copyFrom(window.getAttributes());
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.gravity = Gravity.BOTTOM;
        window.setAttributes(layout);

        userTv = (TextView) root.findViewById(R.id.user);
        // The labels set here replace any text from the layout.
        userTv.setText("直接添加");
        userTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener, which may be null.
                dismiss();
                if (listener != null)
                    listener.onSelected(userTv.getId());
            }
        });

        phoneTv = (TextView) root.findViewById(R.id.phone);
        phoneTv.setText("从通讯录选择");
        phoneTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null)
                    listener.onSelected(phoneTv.getId());
            }
        });

        cancelTv = (TextView) root.findViewById(R.id.btnCancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /**
     * Receives R.id.user or R.id.phone, the id of the view that was tapped.
     */
    public interface OnSelectChangeListener {
        void onSelected(int id);
    }
}
