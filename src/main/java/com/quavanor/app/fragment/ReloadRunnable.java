package com.quavanor.app.fragment;

/** Loads the customer list again from the first page. */
class ReloadRunnable implements Runnable {

    private final CustomerBaobeiFragment fragment;

    ReloadRunnable(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshData();
    }
}
