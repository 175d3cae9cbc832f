/*
 * Empty bindable view model that adds no state beyond BaseObservable.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;

public class ZfCustomerddPopularizeHouseActivityVM extends BaseObservable {
}
