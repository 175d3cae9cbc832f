/*
 * A guide dialog that reuses one shared fragment while that fragment is alive. Builder.create()
 * installs the builder on that fragment, and initView reads its context to fit the top spacer to
 * the status bar. Only the poster panel is shown; the new-house and second-hand panels are hidden.
 * Any handled click first records a "shown" flag keyed by the server's version code, then
 * dismisses. reSetBannerSize sets the banner frame's height from the screen width.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;

public class IndexDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Builder mBuilder;
    ImageView img_goto_poster, img_goto_one_house, img_goto_second_house;
    LinearLayout ll_dialog_xingfang, ll_dialog_ershoufang, ll_dialog_poster;
    private static Long agentId;
    View roofView;
    /**
     * One shared instance: newInstance() returns the same fragment until it is destroyed, so
     * each create() overwrites that fragment's builder and context.
     */
    protected static IndexDialogFragment instance;
    FrameLayout fl_image_view_paget;

    /**
     * Returns the cached fragment, building a new one only on the first call or after the previous
     * one was destroyed.
     */
    public static IndexDialogFragment newInstance() {
        if (instance == null) {
            instance = new IndexDialogFragment();
        }
        return instance;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it still points to this fragment, so an older
        // fragment being destroyed cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }


    public static class Builder {

        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public IndexDialogFragment create() {
            IndexDialogFragment dialog = IndexDialogFragment.newInstance();
            dialog.mBuilder = this;
            return dialog;
        }
    }


    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_dialog;
    }

    @Override
    protected void initView() {
        roofView = $(R.id.rooftop_view);
        roofView.setVisibility(View.VISIBLE);
        // Uses the builder's context, so the fragment must come from Builder.create() before
        // initView runs.
        SystemStatusManager.handleSystemStatusSpecial(mBuilder.mContext, roofView);
        ll_dialog_xingfang = (LinearLayout) $(R.id.ll_dialog_xingfang);
        ll_dialog_ershoufang = (LinearLayout) $(R.id.ll_dialog_ershoufang);
        ll_dialog_poster = (LinearLayout) $(R.id.ll_dialog_poster);
        fl_image_view_paget = (FrameLayout) $(R.id.fl_image_view_paget);
        // Both house panels are hidden but keep their click listeners, so they can't be tapped
        // until made visible.
        ll_dialog_ershoufang.setVisibility(View.GONE);
        ll_dialog_xingfang.setVisibility(View.GONE);
        ll_dialog_poster.setVisibility(View.VISIBLE);
        img_goto_second_house = (ImageView) $(R.id.img_goto_second_house);
        img_goto_one_house = (ImageView) $(R.id.img_goto_one_house);
        img_goto_poster = (ImageView) $(R.id.img_goto_poster);


        ll_dialog_poster.setOnClickListener(this);
        ll_dialog_xingfang.setOnClickListener(this);
        ll_dialog_ershoufang.setOnClickListener(this);
        img_goto_poster.setOnClickListener(this);
        img_goto_one_house.setOnClickListener(this);
        img_goto_second_house.setOnClickListener(this);


        // Touches outside the dialog don't close it, but the back key still does.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);

        // Must run after fl_image_view_paget has been found above.
        reSetBannerSize();

    }

    /**
     * 当前城市是否支持二手房
     *
     * @return true 有二手房
     */
    private boolean isSecondHouseGuideDialog() {
        // Reads the globally selected city ID, then that city's stored second-hand support flag.
        long cityId = UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId();
        return UserSpManager.getInstance(AppXfContext.get()).getCitySupportSecondHouse(cityId);
    }

    @Override
    public void onClick(View view) {
        // The flag is written before the view ID is checked, so every click routed here marks the
        // dialog as seen for the version code the server reported.
        int index = AppSpManager.getInstance(AppXfContext.get()).getVersionCodeFromServer();
        AppSpManager.getInstance(AppXfContext.get()).setIsFirstShowIndexDialog(index, true);
        int id = view.getId();
        // Both branches only dismiss. An unmatched ID still sets the flag but leaves the dialog
        // open.
        if (id == R.id.img_goto_one_house || id == R.id.ll_dialog_xingfang || id == R.id.ll_dialog_poster) {
            dismissAllowingStateLoss();
        } else if (id == R.id.ll_dialog_ershoufang || id == R.id.img_goto_second_house) {
            dismissAllowingStateLoss();
        }
    }

    public void reSetBannerSize() {
        int height;
        // Height is 45% of the screen width plus 16dp, plus the status bar height on API 23 and
        // up. Example: 1080px at density 3 gives 486 + 48 = 534px, plus the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            height = (int) (getResources().getDisplayMetrics().widthPixels * 0.45F) + ViewUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 16);
        } else {
            height = (int) (getResources().getDisplayMetrics().widthPixels * 0.45F) + DensityUtil.dip2px(getContext(), 16);
        }
        fl_image_view_paget.setMinimumHeight(height);
        // LinearLayout.LayoutParams assumes the frame's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        fl_image_view_paget.setLayoutParams(layoutParams);
    }

}
