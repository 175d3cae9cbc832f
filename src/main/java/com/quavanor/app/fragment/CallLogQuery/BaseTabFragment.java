package com.quavanor.app.fragment.CallLogQuery;

import android.os.Bundle;
import android.view.View;

import com.quavanor.app.fragment.base.BaseFragment;

/**
 * A page of a tab screen: {@link #setupViews()} once its view exists, {@link #loadData()} each
 * time its tab becomes visible to the user.
 */
public class BaseTabFragment extends BaseFragment {

    protected void loadData() {
    }

    public void setupViews() {
    }

    public <T extends View> T getViewById(int id) {
        return findView(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadData();
        }
    }
}
