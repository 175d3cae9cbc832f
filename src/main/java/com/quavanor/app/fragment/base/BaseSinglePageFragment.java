/*
 * Loads a page's data once and switches it between the loading, content and failed states.
 * onResume calls loadIfNeeded, which starts TaskLoadData through executeTask unless the loaded
 * flag is set. The task shows the loading state before it runs. On success handleLoadSuccess sets
 * the flag, shows the content and queues onContentReady through runOnUiThread2; on failure the
 * failed page is shown, and a retry from that page starts the task again.
 */
package com.quavanor.app.fragment.base;

import com.quavanor.mobile.net.BaseAsyncTaskShowException;

/**
 * 仅需要显示一个页面，并且一次性加载所有数据的页面。
 * 页面恢复时若尚未加载完成，则启动加载任务。
 */
public class BaseSinglePageFragment extends BaseStateFragment {

    /**
     * When false, showLoadingIfNeeded and showLoadFailedIfNeeded do nothing, so the page keeps
     * whatever it already shows.
     */
    private boolean stateVisible = true;
    /**
     * Once true, later resumes skip loading until setLoaded(false) is called.
     */
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        loadIfNeeded();
    }

    public void setStateVisible(boolean stateVisible) {
        this.stateVisible = stateVisible;
    }

    /**
     * Does nothing here; TaskLoadData calls it from onFinished.
     */
    public void dismissDialog(){
    };

    public void showLoadingIfNeeded() {
        if (stateVisible) {
            showLoadingState();
        }
    }

    public void showLoadFailedIfNeeded() {
        if (stateVisible) {
            showLoadFailedState();
        }
    }

    /**
     * Runs on every resume, so a page that never loaded successfully retries each time it comes
     * back.
     */
    protected void loadIfNeeded() {
        if (isLoaded()) {
            return;
        }

        startLoadTask();
    }

    /**
     * 当加载数据成功后，接数调用此方法
     */
    public void handleLoadSuccess() {
        setLoaded(true);
        showContentState();
        postLoadSuccess();
    }

    /**
     * 当加载成功并显示好页面后，你需要进行的操作写在此方法中。
     */
    protected void postLoadSuccess() {
        // onContentReady is queued rather than called directly, so subclass work there runs
        // through runOnUiThread2 after the content state is set.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                onContentReady();
            }
        });
    }

    /**
     * 当加载成功并显示好页面后，你需要在主线程进行的操作写在此方法中。
     */
    protected void onContentReady() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 加载任务执行时调用，默认返回 false。
     */
    public boolean isLoadFailed() {
        return false;
    }

    /**
     * 子类若需要修改数据加载方式，可重写这个方法
     */
    protected void startLoadTask() {
        // A new task object is made per call; executeTask keys tasks by class name, so a retry
        // replaces the earlier run.
        executeTask(new TaskLoadData());
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        startLoadTask();
    }

    private class TaskLoadData extends BaseAsyncTaskShowException {

        public TaskLoadData() {
            super(BaseSinglePageFragment.this.getActivity());
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            dismissDialog();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingIfNeeded();
        }

        @Override
        protected boolean doInBackground() throws Exception {
            // Does no work of its own: the result is whatever isLoadFailed() returns, false unless
            // a subclass overrides it.
            return isLoadFailed();
        }

        @Override
        protected void onSuccess() {
            handleLoadSuccess();
        }

        @Override
        protected void onFailed() {
            super.onFailed();
            showLoadFailedIfNeeded();
        }
    }


}
