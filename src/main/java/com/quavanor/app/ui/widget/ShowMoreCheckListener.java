package com.quavanor.app.ui.widget;

import android.widget.CompoundButton;

/** The "show more" box of an {@link ExpandableTextView}: checked shows the whole text, unchecked folds it. */
class ShowMoreCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ExpandableTextView view;

    ShowMoreCheckListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            view.state = 2;
            view.descView.setMaxLines(Integer.MAX_VALUE);
        } else {
            view.state = 1;
            view.descView.setMaxLines(view.collapsedLines);
        }
    }
}
