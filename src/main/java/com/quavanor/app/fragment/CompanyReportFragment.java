package com.quavanor.app.fragment;

/** 公司报备: the ranking page of the company's agents by their reports this month. */
public class CompanyReportFragment extends RankPageFragment {

    public CompanyReportFragment() {
        super("company", "report");
    }
}
