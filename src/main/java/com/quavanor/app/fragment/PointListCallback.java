package com.quavanor.app.fragment;

/**
 * Runs on the main thread after {@link MyPointFragment} loaded a page of its coin records: the list takes
 * its adapter again (MyPointFragment.refreshAdapter), so the rows shown follow the records kept.
 */
class PointListCallback implements Runnable {

    private final MyPointFragment fragment;

    PointListCallback(MyPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshAdapter();
    }
}
