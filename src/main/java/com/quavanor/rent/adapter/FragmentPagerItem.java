package com.quavanor.rent.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One page of a FragmentPagerItemAdapter: its tab title, the fragment class to create and the
 * arguments to give it.
 */
public class FragmentPagerItem {
    private final CharSequence title;
    private final Class<?> fragmentClass;
    private final Bundle args;

    public FragmentPagerItem(CharSequence title, Class<?> fragmentClass, Bundle args) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public CharSequence getTitle() {
        return title;
    }

    /** The page's fragment class; it must be a Fragment subclass. */
    @SuppressWarnings("unchecked")
    public Class<? extends Fragment> getFragmentClass() {
        return (Class<? extends Fragment>) fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }
}
