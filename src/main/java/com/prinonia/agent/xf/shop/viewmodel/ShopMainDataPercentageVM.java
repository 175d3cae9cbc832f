/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class ShopMainDataPercentageVM extends BaseViewModel {
}
