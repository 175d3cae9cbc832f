/*
 * Declares a view model that adds nothing, so all its behaviour comes from BaseViewModel.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class MyRentHouseVM extends BaseViewModel {
}
