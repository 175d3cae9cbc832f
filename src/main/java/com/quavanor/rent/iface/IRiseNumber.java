/*
 * Fluent setup for an animated number view: withNumber and setDuration return the
 * RiseNumberTextView for chaining, followed by setOnEnd and start.
 */
package com.quavanor.rent.iface;

import com.quavanor.rent.widget.RiseNumberTextView;

/**
 * @Description:$ "数字动画中间件接键Rise number"
 */
public interface IRiseNumber {
    RiseNumberTextView withNumber(float number);

    RiseNumberTextView withNumber(float number, boolean flag);

    RiseNumberTextView withNumber(int number);

    RiseNumberTextView setDuration(long duration);

    void setOnEnd(RiseNumberTextView.EndListener callback);

    void start();
}
