package com.quavanor.app.ui.widget;

import android.view.View;
import android.widget.CheckBox;

import com.quavanor.mobile.agent.R;

/**
 * Run after the layout of an {@link ExpandableTextView} whose text is longer than the folded
 * lines: folds the text and shows the "show more" box (and the caller's expand view), unchecked.
 */
class LayoutLineCheckTask implements Runnable {

    private final ExpandableTextView view;

    LayoutLineCheckTask(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.state = 1;
        view.descView.setMaxLines(view.collapsedLines);
        CheckBox box = (CheckBox) view.findViewById(R.id.cb_show_more);
        if (box != null) {
            box.setChecked(false);
            box.setVisibility(View.VISIBLE);
        }
        if (view.expandView != null) {
            view.expandView.setVisibility(View.VISIBLE);
        }
    }
}
