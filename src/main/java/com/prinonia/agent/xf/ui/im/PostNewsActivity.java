/*
 * Shows the tabbed reminder page for property news, with its title set and the right-hand title
 * view hidden. A successful result for request code 18 refreshes the PostNewsFragment embedded in
 * activity_post_news.
 */
package com.prinonia.agent.xf.ui.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseTabActivity;
import com.prinonia.agent.xf.ui.im.fragment.PostNewsFragment;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 功能描述：楼盘动态提醒
 */
public class PostNewsActivity extends BaseTabActivity{
    public static final int REQUEST_CODE = 18;
    /**
     * An Activity is always a Context, so for any non-null activity the instanceof test is false
     * and VdsAgent.startActivity performs the launch.
     */
    public static void toHere(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PostNewsActivity.class);

        // GIO hook start For jumping activity
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else  {
            VdsAgent.startActivity((Context) activity, intent);
        }
        // GIO hook end

    }
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_post_news;
    }

    @Override
    protected void initRightArea() {
        super.initRightArea();
        right.setVisibility(View.GONE);
    }

    @Override
    protected void initCenterArea() {
        super.initCenterArea();
        setTitle("提醒");
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        // Closes the page after the base left-click handling has run.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, is ignored. The layout must
        // hold the fragment under R.id.PostNewsFragment: if findFragmentById returns null, the
        // refresh call throws a NullPointerException.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            ((PostNewsFragment)getSupportFragmentManager().findFragmentById(R.id.PostNewsFragment)).refresh();
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/groupDynamicRemind";
    }


}
