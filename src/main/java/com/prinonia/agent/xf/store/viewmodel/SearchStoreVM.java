/*
 * Declares no members, so it behaves exactly like BaseViewModel.
 */
package com.prinonia.agent.xf.store.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class SearchStoreVM extends BaseViewModel {
}
