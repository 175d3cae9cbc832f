package com.quavanor.app.fragment.my.reward;

import android.view.View;

import com.quavanor.app.activity.my.bonus.Act_fundDetail;
import com.quavanor.app.vo.FundJourVo;

/** A row of {@link FundJourFragment}: opens the details of its withdrawal. */
class FundJourClickListener implements View.OnClickListener {

    private final FundJourFragment fragment;
    private final FundJourVo fundJour;

    FundJourClickListener(FundJourFragment fragment, FundJourVo fundJour) {
        this.fragment = fragment;
        this.fundJour = fundJour;
    }

    @Override
    public void onClick(View v) {
        Act_fundDetail.start(fragment.getActivity(), fundJour.orderId);
    }
}
