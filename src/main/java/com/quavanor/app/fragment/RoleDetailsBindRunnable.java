package com.quavanor.app.fragment;

/**
 * Shows the person that {@link RoleDetailsFragment} loaded in its head and, for an agent, his ratings below
 * it; runs on the main thread.
 */
class RoleDetailsBindRunnable implements Runnable {

    private final RoleDetailsFragment fragment;

    RoleDetailsBindRunnable(RoleDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.userInfo == null || fragment.headerView == null) {
            return;
        }
        fragment.headerView.setUser(fragment.userInfo);
        if (fragment.footerView != null && fragment.userInfo.agentBaseInfo != null) {
            fragment.footerView.setCounts(fragment.userInfo.agentBaseInfo.goodRateCount,
                    fragment.userInfo.agentBaseInfo.middleRateCount, fragment.userInfo.agentBaseInfo.badRateCount);
        }
    }
}
