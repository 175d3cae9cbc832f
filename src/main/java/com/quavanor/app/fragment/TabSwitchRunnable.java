package com.quavanor.app.fragment;

/** Switches {@link PerformanceRankScrollFragment} to the page asked for. */
class TabSwitchRunnable implements Runnable {

    private final PerformanceRankScrollFragment fragment;
    private final int index;

    TabSwitchRunnable(PerformanceRankScrollFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        fragment.setCurrentTab(index, false);
    }
}
