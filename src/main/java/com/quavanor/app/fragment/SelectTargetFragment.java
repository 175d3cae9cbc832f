package com.quavanor.app.fragment;

import com.quavanor.app.fragment.base.BaseGenericListFragment;

/**
 * A list page whose rows follow a choice made on another screen (an area from AreaFilterFragment,
 * a building or filter from an activity started for a result): the chooser stores the choice in
 * the session and calls back here.
 */
public abstract class SelectTargetFragment<T> extends BaseGenericListFragment<T> {

    /** Draws the rows again (after one of them was changed elsewhere). */
    @Override
    public void refreshList() {
        refreshAdapter();
    }

    /** The stored choice changed: the list is fetched again from its first page. */
    public void applySelection() {
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}
