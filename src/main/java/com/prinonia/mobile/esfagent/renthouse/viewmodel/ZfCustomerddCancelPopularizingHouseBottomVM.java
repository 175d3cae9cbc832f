package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;

/**
 * 取消推广
 */
public class ZfCustomerddCancelPopularizingHouseBottomVM extends BaseObservable{
}
