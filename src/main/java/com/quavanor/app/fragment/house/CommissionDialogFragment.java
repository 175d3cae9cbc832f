package com.quavanor.app.fragment.house;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.interfaces.I_dismissView;
import com.quavanor.mobile.agent.R;

/**
 * The house page's commission sheet: one line per commission package of the house the detail tab
 * shows, e.g. "A: 3000元+2%/套"; the listener hears when it closes.
 */
public class CommissionDialogFragment extends DialogFragment {

    private I_dismissView dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        if (getParentFragment() instanceof PropertyDetailTabFragment) {
            HouseDetailResponse detail = ((PropertyDetailTabFragment) getParentFragment()).detailResponse;
            if (detail != null && detail.getCommissions() != null) {
                for (HouseDetailResponse.Pkg pkg : detail.getCommissions()) {
                    TextView line = new TextView(getActivity());
                    line.setText(pkg.getName() + ": " + amounts(pkg));
                    list.addView(line);
                }
            }
        }
        return list;
    }

    /** The package's amounts joined by "+": balances in 元, shares in %, "/套" after a post share. */
    static String amounts(HouseDetailResponse.Pkg pkg) {
        StringBuilder sb = new StringBuilder();
        String[] values = {pkg.getPreCommissionBalance(), pkg.getPreCommissionPercent(),
                pkg.getPostCommissionBalance(), pkg.getPostCommissionPercent()};
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                sb.append(sb.length() > 0 ? "+" : "").append(values[i]).append(i % 2 == 0 ? "元" : "%");
            }
        }
        return TextUtils.isEmpty(pkg.getPostCommissionPercent()) ? sb.toString() : sb + "/套";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(I_dismissView dismissListener) {
        this.dismissListener = dismissListener;
    }
}
