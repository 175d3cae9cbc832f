package com.quavanor.app.fragment;

/** 全城带看: the ranking page of the city's agents by their guides this month. */
public class CityViewingFragment extends RankPageFragment {

    public CityViewingFragment() {
        super("city", "guide");
    }
}
