/*
 * Shows a full-width dialog pinned to the bottom of the screen, with two choice rows and a cancel
 * row. Picking a choice closes the dialog and passes that row's displayed text to an optional
 * listener. The host creates the dialog with newInstance, sets the listener and shows it. onCreate
 * applies the dialog style, and onCreateView sizes the window and wires the rows.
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

public class SelectLoginFragment extends DialogFragment {
    private TextView userView;

    private TextView phoneView;

    private TextView cancelView;

    /**
     * Optional. When it is null, a choice still closes the dialog but reports nothing.
     */
    private OnSelectChangeListener listener;

    public static SelectLoginFragment newInstance(){
        return new SelectLoginFragment();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or it has no effect on that
        // dialog.
        setStyle(SelectLoginFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_login_dialog, container, false);


        // Starts from a copy of the window's current attributes, so only width, height and gravity
        // change. This needs getDialog() to be non-null, so the fragment must be shown as a
        // dialog.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        userView = (TextView) view.findViewById(R.id.user);
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first, so the listener is called while the dialog is already
                // closing. The listener receives the row's visible label, not an id.
                dismiss();

                if(listener != null)
                    listener.onSelect(userView.getText().toString());
            }
        });

        phoneView = (TextView) view.findViewById(R.id.phone);
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(listener != null)
                    listener.onSelect(phoneView.getText().toString());
            }
        });

        cancelView = (TextView) view.findViewById(R.id.btnCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnSelectChangeListener{
        public void onSelect(String type);
    }

}
