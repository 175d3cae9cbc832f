/*
 * Callback that receives whichever customer panel child view was clicked.
 */
package com.quavanor.app.ui.widget.customer;

import android.view.View;

public interface OnCustomerViewClickListener {

    void onViewClick(View v);
}
