package com.quavanor.app.lv;

/**
 * Told when the list wants its next page (the footer was reached or clicked).
 */
public interface OnLoadListener {
    /** The new-house lists implement onLoad instead; the footers call onLoadMore. */
    default void onLoadMore() {
        onLoad();
    }

    default void onLoad() {
    }
}
