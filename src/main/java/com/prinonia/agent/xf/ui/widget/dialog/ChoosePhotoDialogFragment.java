/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text buttons: camera,
 * gallery and cancel. It reports the chosen button to a listener. Builder collects optional text,
 * size and color resource for each button, and create attaches the Builder to the fragment as
 * mBuilder. onCreateView then applies only the values that were set and leaves the layout's
 * defaults for the rest. Any button click dismisses the dialog first. Camera and gallery then call
 * onTake or onGallery on the listener if one was registered, while cancel only dismisses. The
 * listener is set separately through setOnDialogItemClickListener and is not part of the Builder.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

public class ChoosePhotoDialogFragment extends DialogFragment {
    /**
     * Null until setOnDialogItemClickListener is called; until then clicks still dismiss the
     * dialog but notify nobody.
     */
    private OnDialogItemClickListener listener;
    /**
     * Public and assigned by Builder.create; onCreateView reads it, so it must be assigned before
     * the view is created to take effect.
     */
    public Builder mBuilder;

    //按钮点击事件回调
    public interface OnDialogItemClickListener {
        /**
         * Called only after the camera button has already dismissed the dialog.
         */
        void onTake();

        void onGallery();
    }

    //按钮文字、大小、颜色设置
    public static class Builder {

        /**
         * Unset fields keep Java defaults (null text, size 0, color 0), which onCreateView treats
         * as "keep the layout's value".
         */
        String mBtnCameraText;
        int mBtnCameraTextSize;
        @ColorRes int mBtnCameraTextColor;

        String mBtnGalleryText;
        int mBtnGalleryTextSize;
        @ColorRes int mBtnGalleryTextColor;

        String mBtnCancelText;
        int mBtnCancelTextSize;
        @ColorRes int mBtnCancelTextColor;

        /**
         * Cached across create calls, so one Builder always hands back the same fragment instance;
         * closeDialog acts on this instance.
         */
        ChoosePhotoDialogFragment fragment;

        /**
         * Size goes to TextView.setTextSize, so it is in scaled pixels; a size of 0 or less, or a
         * color of 0, leaves that attribute as the layout defines it.
         */
        public Builder setBtnCamera(String mBtnCameraText, int mBtnCameraTextSize, @ColorRes int mBtnCameraTextColor) {
            this.mBtnCameraText = mBtnCameraText;
            this.mBtnCameraTextSize = mBtnCameraTextSize;
            this.mBtnCameraTextColor = mBtnCameraTextColor;
            return this;
        }

        public Builder setBtnGallery(String mBtnGalleryText, int mBtnGalleryTextSize, @ColorRes int mBtnGalleryTextColor) {
            this.mBtnGalleryText = mBtnGalleryText;
            this.mBtnGalleryTextSize = mBtnGalleryTextSize;
            this.mBtnGalleryTextColor = mBtnGalleryTextColor;
            return this;
        }

        public Builder setBtnCancel(String mBtnCancelText, int mBtnCancelTextSize, @ColorRes int mBtnCancelTextColor) {
            this.mBtnCancelText = mBtnCancelText;
            this.mBtnCancelTextSize = mBtnCancelTextSize;
            this.mBtnCancelTextColor = mBtnCancelTextColor;
            return this;
        }

        /**
         * Builds the fragment only on the first call; later calls re-point the same fragment at
         * this Builder, so changed settings apply the next time its view is created.
         */
        public ChoosePhotoDialogFragment create() {
            if (fragment == null) {
                fragment = new ChoosePhotoDialogFragment();
            }
            fragment.mBuilder = this;
            return fragment;
        }

        //关闭正在显示的dialog
        public void closeDialog() {
            // isAdded skips fragments never shown or already removed; dismissAllowingStateLoss
            // lets this run even after the host has saved its state.
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so the dialog_bottom style is in place before the dialog itself is
        // built.
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_photo, container, false);
        // Copies the window's current attributes so only width, height and gravity change: full
        // screen width, height fitted to content, anchored at the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        TextView tvCamera = (TextView) view.findViewById(R.id.dialog_choose_photo_take);
        TextView tvGallery = (TextView) view.findViewById(R.id.dialog_choose_photo_gallery);
        TextView tvCancel = (TextView) view.findViewById(R.id.dialog_choose_photo_cancel);

        //设置参数
        if (mBuilder != null) {
            // Each value is applied only when set: non-null text, non-zero color resource,
            // positive size; e.g. setBtnCamera(null, 16, 0) changes only the camera button's size,
            // to 16sp.
            if (mBuilder.mBtnCameraText != null) tvCamera.setText(mBuilder.mBtnCameraText);
            // The stored value is a color resource id, so it is resolved to an actual color
            // through getResources before use.
            if (mBuilder.mBtnCameraTextColor != 0) tvCamera.setTextColor(getResources().getColor(mBuilder.mBtnCameraTextColor));
            if (mBuilder.mBtnCameraTextSize > 0) tvCamera.setTextSize(mBuilder.mBtnCameraTextSize);

            if (mBuilder.mBtnGalleryText != null) tvGallery.setText(mBuilder.mBtnGalleryText);
            if (mBuilder.mBtnGalleryTextColor != 0) tvGallery.setTextColor(getResources().getColor(mBuilder.mBtnGalleryTextColor));
            if (mBuilder.mBtnGalleryTextSize > 0) tvGallery.setTextSize(mBuilder.mBtnGalleryTextSize);

            if (mBuilder.mBtnCancelText != null) tvCancel.setText(mBuilder.mBtnCancelText);
            if (mBuilder.mBtnCancelTextColor != 0) tvCancel.setTextColor(getResources().getColor(mBuilder.mBtnCancelTextColor));
            if (mBuilder.mBtnCancelTextSize > 0) tvCancel.setTextSize(mBuilder.mBtnCancelTextSize);
        }
        //设置点击事件监听
        tvCamera.setOnClickListener(onClickEvent);
        tvGallery.setOnClickListener(onClickEvent);
        tvCancel.setOnClickListener(onClickEvent);


        return view;
    }

    public OnClickEventCompat onClickEvent = new OnClickEventCompat(){


        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            if (id == R.id.dialog_choose_photo_take) {
                // Dismisses before invoking the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onTake();
                }
            } else if (id == R.id.dialog_choose_photo_gallery) {
                dismiss();
                if (listener != null) {
                    listener.onGallery();
                }
            } else if (id == R.id.dialog_choose_photo_cancel) {
                dismiss();
            }
        }

    };
}
