/*
 * Shows a bottom sheet with two actions, add guide and add report, as a DialogFragment. Click
 * listeners can be handed in before or after the view exists: each setter stores its listener and
 * applies it at once if the TextView is there, and onCreateView applies whatever was stored.
 * onStart then stretches the window to full screen width, gives it a fixed height and pins it to
 * the bottom.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfGuideAddSelectDialog extends DialogFragment {
    private TextView mAddReport;
    private TextView mAddGuide;
    private View.OnClickListener mAddGuideListener;
    private View.OnClickListener mAddReportListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.esf_guide_add_select_dialog, container, true);
        mAddReport = (TextView) mView.findViewById(R.id.esf_guide_add_newhosue_report);
        mAddGuide = (TextView) mView.findViewById(R.id.esf_guide_add_guide);
        if (mAddGuideListener != null){
            mAddGuide.setOnClickListener(mAddGuideListener);
        }
        if (mAddReportListener != null){
            mAddReport.setOnClickListener(mAddReportListener);
        }
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        // The screen metrics supply the width, so the sheet spans the whole display width in
        // pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogHeight = AndroidUtils.dip2px(getContext(), 180F);


        Window window = getDialog().getWindow();
        // 0xffffff has a zero alpha byte, so the window background is fully transparent and only
        // the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Clearing the decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels;
        lp.height = dialogHeight;

        window.setAttributes(lp);
        window.setWindowAnimations(R.style.esf_dialog_bottom_to_top);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The listener is stored first, so one set before onCreateView is still attached there.
     */
    public void setAddReportClickListener(View.OnClickListener listener){
        mAddReportListener = listener;
        if (mAddReport != null){
            mAddReport.setOnClickListener(mAddReportListener);
        }
    }

    public void setAddGuideClickListener(View.OnClickListener listener){
       this.mAddGuideListener = listener;
        if (mAddGuide != null){
            mAddGuide.setOnClickListener(mAddGuideListener);
        }
    }
}
