package com.quavanor.app.fragment;

/** 公司带看: the ranking page of the company's agents by their guides this month. */
public class CompanyViewingFragment extends RankPageFragment {

    public CompanyViewingFragment() {
        super("company", "guide");
    }
}
