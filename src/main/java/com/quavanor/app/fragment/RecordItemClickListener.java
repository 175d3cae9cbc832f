package com.quavanor.app.fragment;

import android.view.View;

/**
 * A row of {@link CustomerRecordFragment}: the reported customer is only listed, so the row takes the tap
 * itself and the list's own item click does not fire.
 */
class RecordItemClickListener implements View.OnClickListener {

    RecordItemClickListener(CustomerRecordFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // consumed here: a reported customer has no page of its own in this list
    }
}
