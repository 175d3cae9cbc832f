/*
 * Shows a full-width sheet pinned to the bottom of the screen with two option buttons and a cancel
 * button. Tapping an option dismisses the sheet and passes that button's visible text to the
 * listener set through setListener, while cancel only dismisses.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

public class ProjectInfoShareFragment extends DialogFragment {
    private TextView btnUser;
    private TextView btnPhone;
    private TextView btnCancel;
    /**
     * Optional; when it is null, choosing an option just closes the sheet. Because it is a plain
     * field and not an argument, it is not restored if the system re-creates the fragment.
     */
    private OnSelectChangeListener mOnSelectChangeListener;

    public static ProjectInfoShareFragment newInstance() {
        return new ProjectInfoShareFragment();
    }

    public void setListener(OnSelectChangeListener mOnSelectChangeListener) {
        this.mOnSelectChangeListener = mOnSelectChangeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.projectinfo_select_dialog, container, false);
        // Copies the window's current attributes first so that only width, height and gravity
        // change: the sheet stretches to screen width, sizes to its content and anchors to the
        // bottom edge.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        btnUser = (TextView) view.findViewById(R.id.user);
        btnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectChangeListener != null) {
                    // The caller receives the label text itself, so it must compare against the
                    // layout's strings; changing a label changes what the listener sees.
                    mOnSelectChangeListener.OnSelect(btnUser.getText().toString());
                }
            }
        });
        btnPhone = (TextView) view.findViewById(R.id.phone);
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(btnPhone.getText().toString());
                }
            }
        });
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnSelectChangeListener {
        void OnSelect(String text);
    }
}
