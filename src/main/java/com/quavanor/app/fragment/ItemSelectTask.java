package com.quavanor.app.fragment;

/** After a customer was (un)selected: the list redraws its marks and the selected count follows. */
class ItemSelectTask implements Runnable {

    private final CustomerBaobeiFragment fragment;

    ItemSelectTask(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshAdapter();
        fragment.updateSelectCount(fragment.selectedMobiles.size());
    }
}
