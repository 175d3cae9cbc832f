/*
 * Opens a post detail screen for the post id given to launch, exposes that id through getPostId,
 * and hides the title bar's right button.
 */
package com.quavanor.app.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_dynamicDetail extends BaseActivity {

    int postId;

    public static void launch(Activity activity, int mPostVoId, int requestCode) {
        Intent intent = new Intent(activity, Act_dynamicDetail.class);
        intent.putExtra("mPostVoId", mPostVoId);
        // Only a positive request code asks for a result; zero or a negative code just opens the
        // screen.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_post_info;
    }

    @Override
    public void initArgs() {
        super.initArgs();
        registerExtra("mPostVoId");
        // Requires the "mPostVoId" extra that launch always writes.
        postId = (Integer) getIntentExtra("mPostVoId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("详情");
        titleRightView.setVisibility(View.GONE);
    }

    public int getPostId() {
        return postId;
    }

    @Override
    public void finish() {
        // Every call to finish runs onPreFinish first, while the activity is still alive.
        onPreFinish();
        super.finish();
    }
}
