package com.prinonia.mobile.esfagent.searchhouse.viewmodel;

import android.databinding.BaseObservable;


/**
 * The choose-cell screen's view model: the screen and its binding hold it, and its layout reads no
 * property from it (as with XjjMainFragmentVM).
 */
public class EsfChooseCellActivityVm extends BaseObservable {
}
