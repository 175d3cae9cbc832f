/*
 * Shows drawable images full-screen, one at a time, as a guide overlay. The caller supplies the
 * images through setGuideImageList or setGuideImage before the view is created. onCreateView shows
 * the image at mCurrentPos plus a transparent bottom strip that moves to the next image or, after
 * the last one, calls the callback and dismisses. When cancel is true, a tap elsewhere, back, or
 * an outside touch also ends it, and the position, list and flag persist across recreation.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：用户指导界面
 */
public class EsfUserGuideDialog extends DialogFragment {


    /**
     * Called just before the dialog dismisses itself from the bottom strip or the whole-layout
     * tap, but not on back or outside cancels.
     */
    public interface DismissCallBack{
        void onDismiss();
    }

    private List<Integer> mGuideImageList;

    /**
     * Index into mGuideImageList of the image on screen. It only grows, from 0 to the last index.
     */
    private int mCurrentPos = 0;

    private DismissCallBack mDismissCallBack;

    /**
     * Set only through the constructor and not saved in arguments. A fragment recreated by the
     * system uses the no-arg constructor, so this and the image list are restored from the saved
     * instance state.
     */
    boolean cancel = false;
    public EsfUserGuideDialog(){
    }

    public EsfUserGuideDialog(boolean cancel){
        this.cancel = cancel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is set, which DialogFragment does with the view
        // returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setPadding(0,0,0,0);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null or empty list the dialog is an empty layout, which a tap can close only when
        // cancel is true.
        if (mGuideImageList != null && mGuideImageList.size() > 0){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(mGuideImageList.get(mCurrentPos));
            relativeLayout.addView(iv);

            RelativeLayout.LayoutParams rippleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rippleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TextView clickTV = new TextView(getContext());
            // The 100dp bottom strip is transparent, so the image stays visible, and it is the
            // only control that advances the guide.
            clickTV.setHeight(AndroidUtils.dip2px(getContext(), 100f));
            clickTV.setBackgroundColor(Color.parseColor("#00ffffff"));
            clickTV.setLayoutParams(rippleParams);
            relativeLayout.addView(clickTV);
            clickTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With three images, a tap at position 0 shows index 1 and the next shows
                    // index 2. At 2 the check 3 > 3 fails, so the callback runs and the dialog
                    // dismisses.
                    if (mGuideImageList.size() > mCurrentPos + 1){
                        iv.setImageResource(mGuideImageList.get(++mCurrentPos));
                    }else{
                        if (mDismissCallBack != null){
                            mDismissCallBack.onDismiss();
                        }
                        dismiss();
                    }
                }
            });
        }
        // The whole-layout tap-to-close exists only when cancel is true. The strip keeps its own
        // listener, so taps on it still step through the images.
        if (cancel){
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDismissCallBack != null){
                        mDismissCallBack.onDismiss();
                    }
                    dismiss();
                }
            });
        }
        return relativeLayout;
    }

    public void setDismissCallBack(DismissCallBack dismissCallBack){
        this.mDismissCallBack = dismissCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null){
            // Saved values replace the constructor's, and each default keeps the current field
            // when its key is absent.
            cancel = savedInstanceState.getBoolean("guide_cancel", cancel);
            ArrayList<Integer> savedList = savedInstanceState.getIntegerArrayList("guide_images");
            if (savedList != null){
                mGuideImageList = savedList;
            }
            mCurrentPos = savedInstanceState.getInt("guide_pos", mCurrentPos);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("guide_cancel", cancel);
        if (mGuideImageList != null){
            // Copied into a new ArrayList because putIntegerArrayList needs that type, while the
            // setter accepts any List.
            outState.putIntegerArrayList("guide_images", new ArrayList<>(mGuideImageList));
        }
        outState.putInt("guide_pos", mCurrentPos);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied here because the dialog exists by onStart. With cancel false, neither back nor
        // an outside touch closes it.
        getDialog().setCanceledOnTouchOutside(cancel);
        getDialog().setCancelable(cancel);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        // 0xffffff has zero alpha, so the window background is transparent. With the decor padding
        // cleared and the size set to the display's pixels, the image fills the screen.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
    }

    public void setGuideImageList(List<Integer> guideImageList){
        this.mGuideImageList = guideImageList;
    }

    public void setGuideImage(int drawableRes){
        // Shorthand for a one-image guide that replaces any list set earlier.
        this.mGuideImageList = new ArrayList<>();
        this.mGuideImageList.add(drawableRes);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
