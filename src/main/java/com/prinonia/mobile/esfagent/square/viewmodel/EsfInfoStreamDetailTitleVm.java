/*
 * An empty observable view model with no members of its own.
 */
package com.prinonia.mobile.esfagent.square.viewmodel;

import android.databinding.BaseObservable;

public class EsfInfoStreamDetailTitleVm extends BaseObservable {
}
