package com.quavanor.app.fragment;

import com.quavanor.app.utils.KeyboardUtils;

/** On entering search: the search field takes the focus and the keyboard shows. */
class EnterSearchRunnable implements Runnable {

    private final CustomerBaobeiFragment fragment;

    EnterSearchRunnable(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(fragment.searchBar.getEditText());
    }
}
