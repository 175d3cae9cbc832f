package com.quavanor.app.ui.widget;

import android.view.View;

/** A long press on the text of a {@link CollapsibleTextView}, handed to the caller's listener. */
class DescLongClickListener implements View.OnLongClickListener {

    private final CollapsibleTextView view;
    private final View.OnLongClickListener listener;

    DescLongClickListener(CollapsibleTextView view, View.OnLongClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        return listener != null && listener.onLongClick(v);
    }
}
