package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The new-house module's name for the app shell's dashed track line (item_agent_state_track). */
public class DashLineView extends com.quavanor.app.ui.widget.DashLineView {

    public DashLineView(Context context) {
        super(context);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
