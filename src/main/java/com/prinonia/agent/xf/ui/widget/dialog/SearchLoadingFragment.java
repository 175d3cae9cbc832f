/*
 * Modal loading dialog with a rotating icon and optional text. onCreateDialog builds a title-less
 * dialog from a layout, applies any text stored earlier and starts the rotation. showLoading and
 * closeLoading then restart or stop the rotation on the same image view.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

public class SearchLoadingFragment extends DialogFragment {

    private ImageView mLoadingView;
    private TextView tv_loading_text;
    /**
     * Read only inside onCreateDialog, so setLoadingText must be called before the dialog is
     * shown; later calls don't change the visible text. Null or empty text keeps the layout's
     * default.
     */
    private String dialogText;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CenterProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_search_loading);
        // Only outside taps are blocked; cancelling with the back key is not turned off here.
        dialog.setCanceledOnTouchOutside(false);
        mLoadingView = (ImageView) dialog.findViewById(R.id.iv_loading);
        tv_loading_text = (TextView) dialog.findViewById(R.id.tv_loading_text);
        if (!TextUtils.isEmpty(dialogText)) {
            tv_loading_text.setText(dialogText);
        }
        showLoading();
        return dialog;
    }

    public void setLoadingText(String text) {
        dialogText = text;
    }

    public void showLoading() {
        // Does nothing until onCreateDialog has found the view.
        if (mLoadingView != null) {
            mLoadingView.requestFocus();
            mLoadingView.setImageResource(R.drawable.bg_search_circle);
            Animation animRotate = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.rotate_loading);
            mLoadingView.startAnimation(animRotate);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void closeLoading() {
        if (mLoadingView != null) {
            Drawable drawable = mLoadingView.getDrawable();
            // Stops a frame animation if the icon holds one, then clears the rotation; the dialog
            // itself stays open until it is dismissed.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) mLoadingView.getDrawable()).stop();
            }
            mLoadingView.clearAnimation();
            mLoadingView.setVisibility(View.GONE);
        }

    }

}
