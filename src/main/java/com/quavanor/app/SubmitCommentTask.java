package com.quavanor.app;

import android.content.Context;
import android.widget.Toast;

import com.quavanor.app.core.api.ApiClient;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Sends the rating and comment of {@link SellerCommentActivity} for the seller of its trace; success closes it with RESULT_OK. */
class SubmitCommentTask extends AsyncTaskBase {

    private final SellerCommentActivity activity;

    SubmitCommentTask(SellerCommentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean doTask() throws Exception {
        ApiClient.getInstance(context).commentSeller(activity.actionTrace.sellerId, activity.actionTrace.proId,
                activity.actionTrace.cusMobile, activity.ratingLevel, activity.contentEdit.getText().toString().trim());
        return true;
    }

    @Override
    protected void onSuccess() {
        activity.finishWithResult();
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, "评价失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
