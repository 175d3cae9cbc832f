/*
 * Observable view model with no state beyond what BaseObservable provides.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.databinding.BaseObservable;

@SuppressWarnings("All")
public class XjjMainFragmentVM extends BaseObservable {
}
