/*
 * Shows the index dialog layout as a single shared instance with the second-hand house section
 * made visible. newInstance stores the given house id in a static field and returns the shared
 * object, creating it if none exists. onDestroy clears that object only if it is still the shared
 * one. Tapping the section sets the Ershoufang-dialog flag, tapping its image marks the stored
 * count as shown, and both taps dismiss.
 */
package com.quavanor.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.AppContext;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;

public class IndexErshoufangDialogFragment extends BaseDialogFragment{
    protected static IndexErshoufangDialogFragment sInstance;
    /**
     * Static, so each newInstance call overwrites it for whatever instance is shared.
     */
    private static Long houseId;


    public static IndexErshoufangDialogFragment newInstance(Long houseId) {
        IndexErshoufangDialogFragment.houseId = houseId;

        IndexErshoufangDialogFragment indexDialogFragment;
        if (sInstance == null) {
            indexDialogFragment = new IndexErshoufangDialogFragment();
            sInstance = indexDialogFragment;
        } else {
            indexDialogFragment = sInstance;
        }
        return indexDialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sInstance == this) {
            sInstance = null;
        }
    }

    @Override
    protected int getStyleId() {
        return 1;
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
        LinearLayout llErshoufang=(LinearLayout) view.findViewById(R.id.ll_dialog_ershoufang);
        // Only this section is switched on here; the other sections keep the visibility set in the
        // layout.
        llErshoufang.setVisibility(View.VISIBLE);
        ImageView imgSecondHouse=(ImageView) view.findViewById(R.id.img_goto_second_house);

        llErshoufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSpManager.getInstance(AppContext.getInstance()).setErshoufangDialogShown(true);
                dismiss();
            }
        });

        imgSecondHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = AppSpManager.getInstance(AppContext.getInstance()).getCount();
                AppSpManager.getInstance(AppContext.getInstance()).setShown(count, true);
                dismiss();
            }
        });
        // Outside taps do not close the dialog; the back key still can.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
