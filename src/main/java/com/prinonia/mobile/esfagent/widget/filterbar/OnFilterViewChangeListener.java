package com.prinonia.mobile.esfagent.widget.filterbar;

/**
 * Lets the dialog's owner replace the confirm-button text while it shows.
 */
public interface OnFilterViewChangeListener {

    void onConfirmButtonTextChanged(String newText);
}
