package com.quavanor.app.ui.widget;

import android.view.View;

/**
 * Run after the layout of a {@link CollapsibleTextView} whose text is longer than its line limit:
 * folds the text and offers the expand label.
 */
class RefreshTask implements Runnable {

    private final CollapsibleTextView view;

    RefreshTask(CollapsibleTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.contentView.setMaxLines(view.maxLines);
        view.expandTextView.setVisibility(View.VISIBLE);
        view.expandTextView.setText(view.expandText);
        view.state = 1;
    }
}
