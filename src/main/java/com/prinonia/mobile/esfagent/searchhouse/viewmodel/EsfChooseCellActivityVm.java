package com.prinonia.mobile.esfagent.searchhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * The choose-cell screen: its title and search entry.
 */
public class EsfChooseCellActivityVm extends BaseObservable {


}
