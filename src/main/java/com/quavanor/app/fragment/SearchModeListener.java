package com.quavanor.app.fragment;

import com.quavanor.app.ui.widget.SearchBarView;

/** The search bar closed (its cancel): leaves search, and a list filtered by a keyword shows all customers again. */
class SearchModeListener implements SearchBarView.ModeListener {

    private final CustomerBaobeiFragment fragment;

    SearchModeListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchModeChanged(boolean searching) {
        if (!searching) {
            fragment.exitSearch();
            if (fragment.keyword != null) {
                fragment.keyword = null;
                fragment.refreshData();
            }
        }
    }
}
