package com.quavanor.app.fragment;

import android.view.View;

/** The search widget above the list (its field or anywhere on it): enters search. */
class SearchActionClickListener implements View.OnClickListener {

    private final CustomerBaobeiFragment fragment;

    SearchActionClickListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.enterSearch();
    }
}
