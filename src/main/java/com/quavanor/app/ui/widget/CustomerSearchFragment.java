package com.quavanor.app.ui.widget;

/**
 * The search over report records, opened from the app shell's record list: the new-house module's
 * search under the shell's names. isSearched is set once a search ran; the list clears it when it
 * opens a new search.
 */
public class CustomerSearchFragment extends com.prinonia.agent.xf.ui.record.fragment.CustomerSearchFragment {

    public static boolean isSearched;

    /** The record type (the list's tab) that the search queries. */
    public void setReportType(int reportType) {
        setType(reportType);
    }

    @Override
    protected void toLoad(int page, int loadT) {
        isSearched = true;
        super.toLoad(page, loadT);
    }
}
