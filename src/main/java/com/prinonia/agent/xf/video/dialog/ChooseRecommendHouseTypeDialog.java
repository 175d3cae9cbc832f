/*
 * A dialog offering three house or cell choices and a close button, put together through the
 * nested Builder. The Builder inflates the layout and creates the themed dialog in its
 * constructor, stores click listeners through chained setters, and wires the views in create().
 * Each click dismisses the dialog first and then forwards the event to the stored listener, if one
 * is set. The wrappers read the Builder's fields at click time, so a listener set after create()
 * still takes effect.
 */
package com.prinonia.agent.xf.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;

/**
 * Description: 选择楼盘或者房源的类型
 */

public class ChooseRecommendHouseTypeDialog extends Dialog {

    public ChooseRecommendHouseTypeDialog(@NonNull Context context) {
        super(context);
    }

    public ChooseRecommendHouseTypeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected ChooseRecommendHouseTypeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the single dialog instance and its inflated content; each setter returns the same
     * Builder so calls can be chained.
     */
    public static class Builder {
        private ChooseRecommendHouseTypeDialog dialog;
        private View contentView;

        private View.OnClickListener onXfHouseClickListener;
        private View.OnClickListener onEsfHouseClickListener;
        private View.OnClickListener onEsfCellClickListener;
        private View.OnClickListener onCloseClickListener;
        public Builder(Context context) {
            onBuild(context);
        }

        private void onBuild(Context context) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_recommend_house_type, null);
            dialog = new ChooseRecommendHouseTypeDialog(context, R.style.dialog_alert);
            // The view is inflated with no parent, so its root layout params are dropped; these
            // explicit params make it match the window's width and wrap its height.
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        public Builder setOnXfHouseClickListener(View.OnClickListener onXfHouseClickListener){
            this.onXfHouseClickListener = onXfHouseClickListener;
            return this;
        }

        public Builder setOnEsfHouseListener(View.OnClickListener onEsfHouseClickListener){
            this.onEsfHouseClickListener = onEsfHouseClickListener;
            return this;
        }

        public Builder setOnEsfCellClickListener(View.OnClickListener onEsfCellClickListener){
            this.onEsfCellClickListener = onEsfCellClickListener;
            return this;
        }

        public Dialog create() {
            if (dialog == null || contentView == null) {
                return null;
            }
            contentView.findViewById(R.id.choose_xf_house_LL).setOnClickListener(onXfHouseClickListener);
            contentView.findViewById(R.id.choose_esf_house_LL).setOnClickListener(onEsfHouseClickListener);
            contentView.findViewById(R.id.choose_esf_cell_LL).setOnClickListener(onEsfCellClickListener);
            // Close always dismisses, then notifies onCloseClickListener only when one is present.
            contentView.findViewById(R.id.dialog_close_BTN).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onCloseClickListener != null) {
                        onCloseClickListener.onClick(v);
                    }
                }
            });
            // Replaces the plain listener set above with a wrapper, so the option's handler runs
            // after the dialog is closed and a null listener just closes it.
            contentView.findViewById(R.id.choose_xf_house_LL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onXfHouseClickListener != null) {
                        onXfHouseClickListener.onClick(v);
                    }
                }
            });
            contentView.findViewById(R.id.choose_esf_house_LL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onEsfHouseClickListener != null) {
                        onEsfHouseClickListener.onClick(v);
                    }
                }
            });
            contentView.findViewById(R.id.choose_esf_cell_LL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onEsfCellClickListener != null) {
                        onEsfCellClickListener.onClick(v);
                    }
                }
            });
            // Every create() call returns the same instance and attaches the listeners again.
            return dialog;
        }
    }
}
