package com.quavanor.app.lv;

/**
 * A list that loads its next page through a footer: ready to load, loading, or all loaded.
 */
public interface EndlessListView {

    boolean isLoadedAll();

    boolean canLoadMore();

    void onLoadMore();

    /** Every page is loaded: the footer says so and no more loads start. */
    void showLoading();

    /** A page is loading: the footer shows the refreshing label. */
    void hideLoading();

    /** Ready for the next page again. */
    void resetLoading();

    void setLabelColor(int color);

    void setLabels(CharSequence pullLabel, CharSequence releaseLabel, CharSequence refreshingLabel);
}
