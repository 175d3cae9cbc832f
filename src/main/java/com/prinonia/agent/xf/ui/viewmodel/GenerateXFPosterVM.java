/*
 * Empty view model: it adds nothing to BaseViewModel.
 */
package com.prinonia.agent.xf.ui.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class GenerateXFPosterVM extends BaseViewModel {

}
