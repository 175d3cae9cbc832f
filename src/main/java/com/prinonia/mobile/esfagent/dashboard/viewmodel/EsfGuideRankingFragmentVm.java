/*
 * Holds the ranking rows for the fragment's list binding. The layout reads the row layout id, the
 * binding variable id and the list, and parseData rebuilds the list from response objects.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfGuideRankingVo;

import java.util.ArrayList;
import java.util.List;

public class EsfGuideRankingFragmentVm extends BaseObservable {
    private List<EsfGuideRankingItemVm> itemVmList;

    /**
     * The binding variable id and the row layout id are fixed values that the layout reads.
     */
    @Bindable
    public int getBrId() {
        return BR.item;
    }

    @Bindable
    public int getLayoutId() {
        return R.layout.esf_item_guide_ranking;
    }

    @Bindable
    public List<EsfGuideRankingItemVm> getItemVmList() {
        return itemVmList;
    }

    public void setItemVmList(List<EsfGuideRankingItemVm> itemVmList) {
        this.itemVmList = itemVmList;
        // The notification lets the bound list refresh each time a new list object is assigned.
        notifyPropertyChanged(BR.itemVmList);
    }

    public void parseData(List<EsfGuideRankingVo> guideRankingVos) {
        // Null input and empty input both set the list to null, not to an empty list, so the
        // layout sees null in both cases.
        if (guideRankingVos == null || guideRankingVos.isEmpty()) {
            setItemVmList(null);
            return;
        }

        List<EsfGuideRankingItemVm> list = new ArrayList<>();
        for (EsfGuideRankingVo rankingVo : guideRankingVos) {
            // Null entries are dropped, so the result can be shorter than the input.
            if (rankingVo == null) {
                continue;
            }
            EsfGuideRankingItemVm itemVm = new EsfGuideRankingItemVm();
            itemVm.parseData(rankingVo);
            list.add(itemVm);
        }

        setItemVmList(list);
    }
}
