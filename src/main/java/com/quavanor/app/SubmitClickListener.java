package com.quavanor.app;

import android.view.View;
import android.widget.Toast;

/** "提交" of {@link BrokerReasonActivity}: sends the evaluation with its reason; an empty reason is refused. */
class SubmitClickListener implements View.OnClickListener {

    private final BrokerReasonActivity activity;

    SubmitClickListener(BrokerReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "请填写理由", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.new SubmitTask(activity).execute();
    }
}
