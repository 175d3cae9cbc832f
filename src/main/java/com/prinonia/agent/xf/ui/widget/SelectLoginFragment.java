/*
 * Bottom dialog that offers two login choices and a cancel button. onCreate applies the bottom
 * dialog style, and onCreateView stretches the dialog window to full width, pins it to the bottom
 * and wires the buttons. Each choice dismisses the dialog and then passes the tapped button's own
 * text to the listener, so callers tell the choices apart by their displayed labels. Cancel only
 * dismisses.
 */
package com.prinonia.agent.xf.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectLoginFragment extends DialogFragment {

    private TextView btnUser, btnPhone, btnCancel;

    private OnSelectChangeListener mOnSelectChangeListener;

    /**
     * Empty public constructor the framework uses to re-create the fragment. The listener is set
     * only through setListener, so a re-created instance has none until it is set again.
     */
    public SelectLoginFragment() {
    }

    public static SelectLoginFragment newInstance() {
        SelectLoginFragment frag = new SelectLoginFragment();
        return frag;
    }

    public void setListener(OnSelectChangeListener mOnSelectChangeListener) {
        this.mOnSelectChangeListener = mOnSelectChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_login_dialog, container, false);
        // Starts from a copy of the window's current attributes, so only width, height and gravity
        // change. This relies on the dialog already existing when onCreateView runs.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = android.view.Gravity.BOTTOM;
        window.setAttributes(params);
        btnUser = (TextView) view.findViewById(R.id.user);
        btnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is dismissed before the listener is called. The label can still be
                // read afterwards because the field keeps a reference to the view.
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(btnUser.getText().toString());
                }
            }
        });
        btnPhone = (TextView) view.findViewById(R.id.phone);
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(btnPhone.getText().toString());
                }
            }
        });
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        return view;
    }

    /**
     * Receives the text of the chosen option, for example whatever label the phone button shows in
     * the layout.
     */
    public interface OnSelectChangeListener {

        void OnSelect(String key);
    }

}
