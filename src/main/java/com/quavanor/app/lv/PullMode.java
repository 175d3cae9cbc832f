package com.quavanor.app.lv;

/**
 * The pull directions of PullToRefreshBase.Mode under a shorter name: PullMode.Mode.DISABLED is
 * PullToRefreshBase.Mode.DISABLED.
 */
public final class PullMode {

    private PullMode() {
    }

    public static final class Mode {
        public static final PullToRefreshBase.Mode DISABLED = PullToRefreshBase.Mode.DISABLED;
        public static final PullToRefreshBase.Mode PULL_FROM_START = PullToRefreshBase.Mode.PULL_FROM_START;
        public static final PullToRefreshBase.Mode PULL_FROM_END = PullToRefreshBase.Mode.PULL_FROM_END;
        public static final PullToRefreshBase.Mode BOTH = PullToRefreshBase.Mode.BOTH;
        public static final PullToRefreshBase.Mode MANUAL_REFRESH_ONLY = PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY;

        private Mode() {
        }
    }
}
