/*
 * Declares a view model with no members of its own; all its behaviour comes from BaseViewModel.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class EsfEditVideoDetailViewModel extends BaseViewModel {
}
