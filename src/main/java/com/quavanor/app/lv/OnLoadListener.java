package com.quavanor.app.lv;

/**
 * Told when the list wants its next page (the footer was reached or clicked).
 */
public interface OnLoadListener {
    void onLoadMore();
}
