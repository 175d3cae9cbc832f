package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new-house module's status node under the app shell's names. Lines are given as
 * (left, right): a connector is lit when both nodes it joins light their side.
 */
public class CustomerRecordStatusNodeView extends com.prinonia.agent.xf.ui.widget.CustomerRecordStatusNodeView {

    public CustomerRecordStatusNodeView(Context context) {
        super(context);
    }

    public CustomerRecordStatusNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineVisibility(boolean showLeft, boolean showRight) {
        setStatusBarVisibility(showLeft, showRight);
    }

    public void setLineChecked(boolean leftChecked, boolean rightChecked) {
        setStatusBarChecked(leftChecked, true);
        setStatusBarChecked(rightChecked, false);
    }

    public void setStatusBarImages(boolean leftChecked, boolean rightChecked) {
        setLineChecked(leftChecked, rightChecked);
    }

    public boolean isNodeChecked() {
        return isNodeViewChecked();
    }
}
