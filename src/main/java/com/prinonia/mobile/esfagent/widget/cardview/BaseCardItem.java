package com.prinonia.mobile.esfagent.widget.cardview;

import android.view.View;
import android.view.ViewGroup;

/**
 * One card of a StackCardsView: builds (or refills) its view.
 */
public abstract class BaseCardItem {

    /** Whether the card may be swiped away. */
    public boolean dismissable = true;

    public abstract View getView(View convertView, ViewGroup parent);
}
