/*
 * List-item view model holding an observable search result and the context passed to its
 * constructor. setData ignores its arguments, so the observable field keeps whatever value it
 * already had.
 */
package com.prinonia.agent.xf.store.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.store.entity.SearchStoreVo;

public class SearchStoreListItemVM extends BaseAdapterViewModel<SearchStoreVo> {
    public final ObservableField<SearchStoreVo> searchStoreVo = new ObservableField();
    private Context context;

    public SearchStoreListItemVM(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, SearchStoreVo searchStoreVo) {

    }
}
