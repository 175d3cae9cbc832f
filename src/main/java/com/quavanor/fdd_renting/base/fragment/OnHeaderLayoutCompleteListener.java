/*
 * Callback run after header layout completes, given the last position.
 */
package com.quavanor.fdd_renting.base.fragment;

public interface OnHeaderLayoutCompleteListener {
    void doSomethingAfterLayoutComplete(int lastPosition);
}
