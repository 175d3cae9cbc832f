/*
 * Shows a full-width bottom dialog with three buttons: take a photo, pick from the gallery, or
 * cancel. It reports the first two to an OnDialogItemClickListener. A Builder collects optional
 * text, size and color for each button, and create() returns one fragment that holds a reference
 * to that builder. When the view is inflated, onCreateView reads the builder and overrides only
 * the values that were set. The listener is attached to the fragment with
 * setOnDialogItemClickListener, not through the Builder.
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
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChoosePhotoDialogFragment extends DialogFragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/quavanor/house/tools/ui/widget/ChoosePhotoDialogFragment";
    private OnDialogItemClickListener listener;
    public ChoosePhotoDialogFragment.Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is built, which
        // DialogFragment does after onCreate, so the bottom dialog style is applied here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_dialog_choose_photo, container, false);
        //设置dialog属性
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // Copying the current attributes first keeps what the style set, so only width, height and
        // gravity change. The dialog spans the screen width, is as tall as its content and sits at
        // the bottom.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        TextView mBtnCamera = (TextView) view.findViewById(R.id.dialog_choose_photo_take);
        TextView mBtnGallery = (TextView) view.findViewById(R.id.dialog_choose_photo_gallery);
        TextView mBtnCancel = (TextView) view.findViewById(R.id.dialog_choose_photo_cancel);

        // A button whose setter was not called keeps the layout's text, color and size.
        if (mBuilder != null) {
            if (mBuilder.mBtnCameraText != null) mBtnCamera.setText(mBuilder.mBtnCameraText);
            // Colors are resource ids resolved through getResources().getColor, and 0 means unset.
            // Sizes go to setTextSize in sp, so setBtnCamera("Camera", 16, 0) gives 16sp text in
            // the layout's own color.
            if (mBuilder.mBtnCameraTextColor != 0) mBtnCamera.setTextColor(getResources().getColor(mBuilder.mBtnCameraTextColor));
            if (mBuilder.mBtnCameraTextSize > 0) mBtnCamera.setTextSize(mBuilder.mBtnCameraTextSize);
            if (mBuilder.mBtnGalleryText != null) mBtnGallery.setText(mBuilder.mBtnGalleryText);
            if (mBuilder.mBtnGalleryTextColor != 0) mBtnGallery.setTextColor(getResources().getColor(mBuilder.mBtnGalleryTextColor));
            if (mBuilder.mBtnGalleryTextSize > 0) mBtnGallery.setTextSize(mBuilder.mBtnGalleryTextSize);
            if (mBuilder.mBtnCancelText != null) mBtnCancel.setText(mBuilder.mBtnCancelText);
            if (mBuilder.mBtnCancelTextColor != 0) mBtnCancel.setTextColor(getResources().getColor(mBuilder.mBtnCancelTextColor));
            if (mBuilder.mBtnCancelTextSize > 0) mBtnCancel.setTextSize(mBuilder.mBtnCancelTextSize);
        }

        mBtnCamera.setOnClickListener(this);
        mBtnGallery.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        return view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Each action button dismisses the dialog before calling the listener. With no listener
        // set, a tap only closes the dialog, and cancel never notifies anyone.
        if (id == R.id.dialog_choose_photo_take) {
            dismiss();
            if (listener != null)
                listener.onTake();
        } else if (id == R.id.dialog_choose_photo_gallery) {
            dismiss();
            if (listener != null)
                listener.onGallery();
        } else if (id == R.id.dialog_choose_photo_cancel) {
            dismiss();
        }
    }

    public static class Builder {
        String mBtnCameraText;
        int mBtnCameraTextSize;
        int mBtnCameraTextColor;
        String mBtnGalleryText;
        int mBtnGalleryTextSize;
        int mBtnGalleryTextColor;
        String mBtnCancelText;
        int mBtnCancelTextSize;
        int mBtnCancelTextColor;

        /**
         * Each setter replaces all three values for one button at once. Null text, size 0 or color
         * 0 leave that property as the layout defines it, and returning this allows chained calls.
         */
        public ChoosePhotoDialogFragment.Builder setBtnCamera(String text, int textSize, int textColor) {
            mBtnCameraText = text;
            mBtnCameraTextSize = textSize;
            mBtnCameraTextColor = textColor;
            return this;
        }

        public ChoosePhotoDialogFragment.Builder setBtnGallery(String text, int textSize, int textColor) {
            mBtnGalleryText = text;
            mBtnGalleryTextSize = textSize;
            mBtnGalleryTextColor = textColor;
            return this;
        }

        public ChoosePhotoDialogFragment.Builder setBtnCancel(String text, int textSize, int textColor) {
            mBtnCancelText = text;
            mBtnCancelTextSize = textSize;
            mBtnCancelTextColor = textColor;
            return this;
        }

        /**
         * Holds the single fragment this builder hands out, so create() and closeDialog() act on
         * the same instance.
         */
        ChoosePhotoDialogFragment dialogFragment;

        /**
         * Repeated calls return the same fragment. Because the fragment keeps this builder by
         * reference, setters called after create still apply the next time its view is created.
         */
        public ChoosePhotoDialogFragment create() {

            if (dialogFragment == null) {
                dialogFragment = new ChoosePhotoDialogFragment();
            }
            dialogFragment.mBuilder = this;
            return dialogFragment;
        }

        /**
         * Dismisses only while the fragment is added. dismissAllowingStateLoss lets this close the
         * dialog even after the host has saved its state.
         */
        public void closeDialog() {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }

    }

    /**
     * Cancel has no callback; only the camera and gallery buttons reach these methods.
     */
    public interface OnDialogItemClickListener {
        void onTake();

        void onGallery();
    }
}
