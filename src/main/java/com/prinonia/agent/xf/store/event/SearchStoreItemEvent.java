package com.prinonia.agent.xf.store.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ContextUtil;
import com.prinonia.agent.xf.store.viewmodel.SearchStoreListItemVM;

/** A tap on a store of the search list picks it: the store goes back to the caller as "store". */
public class SearchStoreItemEvent extends BaseEvent<SearchStoreListItemVM> {

    public static final String RESULT_STORE = "store";

    @Override
    public void onClick(View view, SearchStoreListItemVM item) {
        Activity activity = ContextUtil.getActivity(view.getContext());
        if (activity == null || item.searchStoreVo.get() == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_STORE, item.searchStoreVo.get()));
        activity.finish();
    }
}
