/*
 * A bottom-anchored dialog with three choices: take a photo, pick from the gallery, or cancel.
 * onCreate applies the dialog style, and onCreateView sizes the window and wires all three buttons
 * to onClick. Take and gallery taps go to the registered listener, and only cancel dismisses the
 * dialog. The listener is a plain field set through setOnDialogItemClickListener, so until it is
 * set, taps on take or gallery do nothing.
 */
package com.prinonia.mobile.esfagent.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChoosePhotoDialogFragment extends DialogFragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/widget/ChoosePhotoDialogFragment";
    private OnDialogItemClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle only takes effect if it is called before
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.esf_choose_photo_dialog);
    }

    public interface OnDialogItemClickListener {
        public void onTake();

        public void onGallery();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.esf_dialog_choose_photo, container, false);
        // Copying the current window attributes first keeps the style's other settings. Only the
        // width, height and gravity are then overridden, giving a full-width sheet pinned to the
        // bottom edge.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        view.findViewById(R.id.dialog_choose_photo_take).setOnClickListener(this);
        view.findViewById(R.id.dialog_choose_photo_gallery).setOnClickListener(this);
        view.findViewById(R.id.dialog_choose_photo_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the GrowingIO analytics SDK before it is dispatched below.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Take and gallery do not dismiss the dialog, so the listener must close it if needed.
        if (id == R.id.dialog_choose_photo_take) {
            if (listener != null) {
                listener.onTake();
            }
        } else if (id == R.id.dialog_choose_photo_gallery) {
            if (listener != null) {
                listener.onGallery();
            }
        } else if (id == R.id.dialog_choose_photo_cancel) {
            dismiss();
        }
    }

}
