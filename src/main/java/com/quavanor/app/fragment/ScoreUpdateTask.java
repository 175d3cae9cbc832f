package com.quavanor.app.fragment;

/** Shows the credit score that {@link CreditFragment} just loaded in its head; runs on the main thread. */
class ScoreUpdateTask implements Runnable {

    private final CreditFragment fragment;

    ScoreUpdateTask(CreditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateScore();
    }
}
