/*
 * Pairs a Fragment class with an argument Bundle and a tab title so a tab can be built later from
 * that class.
 */
package com.quavanor.app.fddmvp.bean;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public class FragmentTab implements Serializable {

    public Class<? extends Fragment> tabClass;
    public Bundle exBundle;
    public String tabTitle;

    /**
     * Stores all three arguments as given, with no null checks and no copy of the Bundle.
     */
    public FragmentTab(Class<? extends Fragment> tabClass, Bundle exBundle, String tabTitle) {
        this.tabClass = tabClass;
        this.exBundle = exBundle;
        this.tabTitle = tabTitle;
    }
}
