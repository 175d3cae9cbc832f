package com.quavanor.app.fragment;

/** As a page of customers starts loading, the list gets its footer (once). */
class FooterTask implements Runnable {

    private final CustomerBaobeiFragment fragment;

    FooterTask(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.addFooterView();
    }
}
