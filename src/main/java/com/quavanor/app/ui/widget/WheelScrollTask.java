package com.quavanor.app.ui.widget;

/**
 * Watches a {@link WheelView} after the finger is lifted: once the scroll has stopped it settles
 * on the nearest row (rounding up past half a row), selects it and tells the listener; while it
 * still moves it checks again after scrollDelay ms.
 */
class WheelScrollTask implements Runnable {

    private final WheelView wheel;

    WheelScrollTask(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        int y = wheel.getScrollY();
        if (wheel.lastScrollY != y) {
            wheel.lastScrollY = y;
            wheel.postDelayed(this, wheel.scrollDelay);
            return;
        }
        if (wheel.itemHeight == 0) {
            return;
        }
        int remainder = y % wheel.itemHeight;
        int divided = y / wheel.itemHeight;
        if (remainder == 0) {
            wheel.selectedIndex = divided + wheel.offset;
        } else if (remainder > wheel.itemHeight / 2) {
            wheel.smoothScrollTo(0, y - remainder + wheel.itemHeight);
            wheel.selectedIndex = divided + wheel.offset + 1;
        } else {
            wheel.smoothScrollTo(0, y - remainder);
            wheel.selectedIndex = divided + wheel.offset;
        }
        wheel.notifyOnSelected();
    }
}
