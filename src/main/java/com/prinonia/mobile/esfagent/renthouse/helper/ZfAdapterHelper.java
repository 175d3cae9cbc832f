/*
 * Builds the vlayout sub-adapters used by the rent-house lists, each stacking its rows with a
 * fresh LinearLayoutHelper. The two list adapters bind every item view model to one layout
 * variable, and the empty-state adapter binds its own placeholder view by hand.
 */
package com.prinonia.mobile.esfagent.renthouse.helper;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

public class ZfAdapterHelper {

    /**
     * Each house row inflates the normal house-list layout and receives its ZfHouseItemNormalVM
     * through the layout variable house.
     */
    public static DataBindingSubAdapter<ZfHouseItemNormalVM> createZfHouseItemAdapter(@NonNull final Context context) {
        return new DataBindingSubAdapter<>(context, new LinearLayoutHelper(), R.layout.zf_item_house_list_normal, BR.house);
    }

    public static DataBindingSubAdapter<EsfSimpleCellItemVm> createZfCellItemAdapter(@NonNull final Context context) {
        return new DataBindingSubAdapter<>(context, new LinearLayoutHelper(), R.layout.esf_item_cell_list_simple, BR.cell);
    }

    /**
     * The anonymous subclass overrides bindData because this adapter is given no variable id, so
     * the empty layout is bound through its generated EsfViewEmptyNewBinding.
     */
    public static SingleViewAdapter createEmptyAdapter(@NonNull final Context context) {
        return new SingleViewAdapter(context, new LinearLayoutHelper(), R.layout.esf_view_empty_new) {
            @Override
            public void bindData(View view, Object data, int position) {
                // Null data, or data of any other type, leaves the inflated placeholder as it is.
                if (data != null && data instanceof EsfListEmptyVm) {
                    EsfViewEmptyNewBinding binding = DataBindingUtil.bind(view);
                    binding.setEmpty((EsfListEmptyVm) data);
                }
            }
        };
    }


}
