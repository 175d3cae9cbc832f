package com.quavanor.app.fragment.base;

/**
 * A page that shows one record: loadData fetches it on the load task's worker thread (false marks the
 * load failed and shows the failed state), then bindData fills the views on the main thread.
 */
public abstract class BaseDetailFragment extends BaseSinglePageFragment {

    public abstract boolean loadData();

    public abstract void bindData();

    @Override
    public boolean isLoadFailed() {
        // BaseSinglePageFragment's task treats true as a successful load.
        return loadData();
    }

    @Override
    protected void onContentReady() {
        bindData();
    }
}
