package com.quavanor.app.ui.widget;

/** Scrolls a {@link WheelView} so that real item index sits in the middle row (posted after layout). */
class WheelSelectTask implements Runnable {

    private final WheelView wheel;
    private final int index;

    WheelSelectTask(WheelView wheel, int index) {
        this.wheel = wheel;
        this.index = index;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, index * wheel.itemHeight);
    }
}
