package com.quavanor.app.ui.widget.number;

/** A view that counts up to a number: set the target (and duration), then start; onEnd at the end. */
public interface NumberAnimator {

    void start();

    NumberAnimator setFloatNumber(float number);

    NumberAnimator setNumber(int number);

    NumberAnimator setDuration(long duration);

    void setOnEnd(RiseNumberTextView.RiseAnimator listener);
}
