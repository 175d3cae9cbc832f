/*
 * Shows a full-width dialog pinned to the bottom of the screen with four text buttons: take photo,
 * gallery, property and cancel. onCreateView stretches the window and wires all four buttons to
 * one click handler. That handler dismisses the dialog and then calls the matching listener method
 * if a listener was set; cancel only dismisses. Button texts and styling come entirely from the
 * layout, with no builder involved.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

public class ChoosePosterPropertyPhotoDialogFragment extends DialogFragment {
    /**
     * Optional; without it, clicks still dismiss the dialog but report nothing.
     */
    private OnDialogItemClickListener listener;
    
    //按钮点击事件回调
    public interface OnDialogItemClickListener {
        void onTake();
        void onGallery();
        /**
         * Called only after the property button has dismissed the dialog.
         */
        void onProperty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_poster_property_photo, container, false);
        // Starts from the window's existing attributes so only size and gravity change: full
        // width, height wrapped to content, pinned to the bottom.
        WindowManager.LayoutParams params= new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.BOTTOM;
        window.setAttributes(params);
        // All four buttons share onClickEvent, which branches on the clicked view's id, so these
        // ids must match the ones tested there.
        view.findViewById(R.id.tv_choose_photo_take).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_choose_photo_property).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_choose_photo_gallery).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_choose_photo_cancel).setOnClickListener(onClickEvent);

        return view;
    }

    public OnClickEventCompat onClickEvent = new OnClickEventCompat(){


        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            // Each branch dismisses first and only then notifies the listener; an id matching no
            // branch is ignored.
            if (id == R.id.tv_choose_photo_take) {
                dismiss();
                if(listener != null) {
                    listener.onTake();
                }
            } else if (id == R.id.tv_choose_photo_gallery) {
                dismiss();
                if(listener != null) {
                    listener.onGallery();
                }
            } else if (id == R.id.tv_choose_photo_property) {
                dismiss();
                if(listener != null) {
                    listener.onProperty();
                }
            } else if (id == R.id.tv_choose_photo_cancel) {
                dismiss();
            }

        }
    };
}
