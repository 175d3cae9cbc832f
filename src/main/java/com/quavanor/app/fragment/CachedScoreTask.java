package com.quavanor.app.fragment;

/** Shows the credit score and comments that {@link CreditFragment} restored from its cache; runs on the main thread. */
class CachedScoreTask implements Runnable {

    private final CreditFragment fragment;

    CachedScoreTask(CreditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showRestoredContent();
        fragment.updateScore();
    }
}
