package com.quavanor.app.fragment;

/** Once the customer list is shown, the selected count is brought up to date. */
class RefreshDoneRunnable implements Runnable {

    private final CustomerBaobeiFragment fragment;

    RefreshDoneRunnable(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateSelectCount(fragment.getSelectedMobiles().size());
    }
}
