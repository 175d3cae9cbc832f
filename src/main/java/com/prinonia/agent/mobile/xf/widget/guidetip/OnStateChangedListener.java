/*
 * Callbacks EasyGuide fires when it shows, when it detaches, and when a touch lands on a
 * highlighted view.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.view.View;

public interface OnStateChangedListener {

    void onShow();
    void onDismiss();
    void onHeightlightViewClick(View v);
}
