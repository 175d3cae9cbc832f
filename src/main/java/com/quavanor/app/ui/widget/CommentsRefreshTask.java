package com.quavanor.app.ui.widget;

import android.view.View;

/**
 * Run after the layout of a {@link CollapsibleLinearView} with more comments than it shows. While
 * the "all comments" link is showing (a tap on it laid the view out again) the hidden comments
 * open and the link offers folding; otherwise they fold and the link offers all comments.
 */
class CommentsRefreshTask implements Runnable {

    private final CollapsibleLinearView view;

    CommentsRefreshTask(CollapsibleLinearView view) {
        this.view = view;
    }

    @Override
    public void run() {
        boolean expand = view.allCommentsText.contentEquals(view.moreTextView.getText());
        for (View hidden : view.hiddenViews) {
            hidden.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        view.moreTextView.setText(expand ? view.collapseText : view.allCommentsText);
        view.moreTextView.setVisibility(View.VISIBLE);
        view.state = expand ? 1 : 2;
    }
}
