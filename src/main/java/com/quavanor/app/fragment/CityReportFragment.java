package com.quavanor.app.fragment;

/** 全城报备: the ranking page of the city's agents by their reports this month. */
public class CityReportFragment extends RankPageFragment {

    public CityReportFragment() {
        super("city", "report");
    }
}
