/*
 * Shows the index dialog with only its poster section visible, as one shared instance that the
 * static getInstance hands out and onDestroy clears. Builder.build attaches a Builder to that
 * instance, and initView later reads its context to set up the status bar view, so build must run
 * before the dialog is shown. initView binds the views, hides the other two sections, routes every
 * tap to onClick and sizes the image frame from the screen width. Each tap first records the
 * stored count as shown. The poster image also opens HousePosterActivity, and every handled tap
 * dismisses the dialog.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.activity.poster.HousePosterActivity;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

public class IndexDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Builder builder;
    /**
     * Shared instance returned by getInstance and by Builder.build; it stays set until that same
     * object is destroyed.
     */
    protected static IndexDialogFragment sInstance;
    LinearLayout llXingfang, llErshoufang, llPoster;
    private static Long sCachedDialogId;
    View rooftopView;
    ImageView imgGotoSecondHouse, imgGotoOneHouse, imgGotoPoster;
    FrameLayout flImagePager;

    /**
     * Returns the one shared instance, creating it on first use. Later calls return that object
     * until it is destroyed.
     */
    public static IndexDialogFragment getInstance() {
        IndexDialogFragment indexDialogFragment;
        if (sInstance == null) {
            indexDialogFragment = new IndexDialogFragment();
            sInstance = indexDialogFragment;
        } else {
            indexDialogFragment = sInstance;
        }
        return indexDialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this object, so a dialog
        // destroyed late cannot wipe out a newer instance.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    public static class Builder {
        public Builder(Context context) {
            this.context = context;
        }

        public Context context;

        public IndexDialogFragment build() {
            IndexDialogFragment fragment = IndexDialogFragment.getInstance();
            // Because build reuses the shared instance, a second build replaces the builder of a
            // dialog that may already be showing.
            fragment.builder = this;
            return fragment;
        }
    }

    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.index_dialog;
    }

    @Override
    protected void initView() {
        rooftopView = (findView(R.id.rooftop_view));
        rooftopView.setVisibility(View.VISIBLE);
        // builder is set only by Builder.build, so an instance taken straight from getInstance has
        // a null builder and fails here.
        SystemStatusManager.showStatusBarView(builder.context, rooftopView);
        llXingfang = findView(R.id.ll_dialog_xingfang);
        llErshoufang = findView(R.id.ll_dialog_ershoufang);
        llPoster = findView(R.id.ll_dialog_poster);
        flImagePager = findView(R.id.fl_image_view_paget);
        // The Xingfang and Ershoufang sections are hidden but still get the click listener below.
        llErshoufang.setVisibility(View.GONE);
        llXingfang.setVisibility(View.GONE);
        llPoster.setVisibility(View.VISIBLE);

        imgGotoSecondHouse = findView(R.id.img_goto_second_house);
        imgGotoOneHouse = findView(R.id.img_goto_one_house);
        imgGotoPoster = findView(R.id.img_goto_poster);

        llPoster.setOnClickListener(this);
        llXingfang.setOnClickListener(this);
        llErshoufang.setOnClickListener(this);
        imgGotoPoster.setOnClickListener(this);
        imgGotoOneHouse.setOnClickListener(this);
        imgGotoSecondHouse.setOnClickListener(this);
        // Outside taps do not close the dialog, while the back key still can.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
        adjustImageHeight();
    }

    private boolean hasUserRecord() {
        long userId = UserSpManager.getInstance(AppContext.getInstance()).getUserId();
        return UserSpManager.getInstance(AppContext
                .getInstance()).containsUser(userId);

    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so every tap, even one that only closes the dialog, marks the
        // current count as shown.
        int count = AppSpManager.getInstance(AppContext.getInstance()).getCount();
        AppSpManager.getInstance(AppContext.getInstance()).setShown(count, true);
        switch (v.getId()) {
            case R.id.img_goto_poster:
                HousePosterActivity.start(getActivity());
                // falls through to dismiss the dialog
            case R.id.ll_dialog_poster:
            case R.id.ll_dialog_xingfang:
            case R.id.img_goto_one_house:
            case R.id.ll_dialog_ershoufang:
            case R.id.img_goto_second_house:
                dismiss();
                break;
        }
    }

    /**
     * Height is 45% of the screen width plus 16dp, with the status bar height added on API 23 and
     * up. For a 1080px-wide screen where dip2px gives 48 and the status bar is 72px, that is 486 +
     * 48 + 72 = 606 px.
     */
    public void adjustImageHeight() {
        int imageHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageHeight = (int) (getResources().getDisplayMetrics().widthPixels *
                    0.45F) + ViewUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 16);
        } else {
            imageHeight = (int) (getResources().getDisplayMetrics().widthPixels *
                    0.45F) + DensityUtil.dip2px(getContext(), 16);
        }
        flImagePager.setMinimumHeight(imageHeight);
        // New params replace the frame's existing layout params, so margins set in the layout file
        // are dropped, and the frame's parent must be a LinearLayout for these params to fit.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, imageHeight);
        flImagePager.setLayoutParams(params);
    }
}
