package com.quavanor.app.fragment;

import com.quavanor.app.ui.widget.SearchBarView;
import com.quavanor.app.utils.KeyboardUtils;

/** A search typed in the bar: the list reloads with the customers matching it; the dimmed area goes. */
class SearchTextListener implements SearchBarView.TextListener {

    private final CustomerBaobeiFragment fragment;

    SearchTextListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(String text) {
        fragment.keyword = text;
        fragment.halfBlackView.setVisibility(android.view.View.GONE);
        KeyboardUtils.hideSoftInput(fragment.searchBar.getEditText());
        fragment.refreshData();
    }
}
