package com.quavanor.app.utils;

/**
 * A click listener that lets one click through per 400 ms; subclasses override onSingleClick
 * (or onClick itself). The guard is OnClickEventCompat's.
 */
public abstract class ClickListener extends OnClickEventCompat {
}
