/*
 * Shows a bottom dialog with two text options and a cancel button. Tapping either option dismisses
 * the dialog and hands that option's displayed text to the OnSelectChangeListener, if one was set;
 * cancel only dismisses. While the view is created, the window is stretched to full width and
 * pinned to the bottom of the screen.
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

public class ProjectInfoShareFragment extends DialogFragment {
    private OnSelectChangeListener selectListener;
    private TextView userView;
    private TextView phoneView;
    private TextView cancelView;

    public static ProjectInfoShareFragment newInstance() {
        return new ProjectInfoShareFragment();
    }

    public void setSelectListener(OnSelectChangeListener listener) {
        selectListener = listener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(STYLE_NORMAL,R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.projectinfo_select_dialog, container,false);
        // Starts from the window's current attributes, so only width, height and gravity change;
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window  = getDialog().getWindow();
        wmlp.copyFrom(window.getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wmlp);

        userView = (TextView) rootView.findViewById(R.id.user);

        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the label's current text rather than a fixed key, so
                // changing the layout text changes the selected value.
                dismiss();
                if(selectListener != null) {
                    selectListener.onSelect(userView.getText().toString());
                }
            }
        });

        phoneView = (TextView) rootView.findViewById(R.id.phone);

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(selectListener != null) {
                    selectListener.onSelect(phoneView.getText().toString());
                }
            }
        });

        cancelView = (TextView) rootView.findViewById(R.id.btnCancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    public interface OnSelectChangeListener {
        void onSelect(String selectString);
    }

}
