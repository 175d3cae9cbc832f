package com.prinonia.agent.mobile.xf.widget.tab;

import android.os.Bundle;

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

    @SuppressWarnings("unchecked")
    public <T> Class<T> getFragmentClass() {
        return (Class<T>) fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }
}
