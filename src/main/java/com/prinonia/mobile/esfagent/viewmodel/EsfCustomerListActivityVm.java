/*
 * Observable view model for the customer list screen that declares no state or members of its own.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;

public class EsfCustomerListActivityVm extends BaseObservable {

}
