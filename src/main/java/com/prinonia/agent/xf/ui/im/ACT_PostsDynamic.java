/*
 * Shows the property news screen. Both launchers open it, one adding a "type" extra, and each
 * onResume reads the stored post-reply count to refresh an unread badge held in postHeaderNews.
 * Every badge update checks that field for null first.
 */
package com.prinonia.agent.xf.ui.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 楼盘动态
 */
public class ACT_PostsDynamic extends BaseActivity {
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/im/ACT_PostsDynamic";
    private Button postHeaderNews;

    /**
     * Because the parameter is already typed Context, the instanceof test is false for any
     * non-null context, so the launch goes through VdsAgent.startActivity.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent(context, ACT_PostsDynamic.class);
        // GIO hook start For jumping activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else  {
            VdsAgent.startActivity(context, intent);
        }
        // GIO hook end

    }

    public static void toHere(Context context, int type) {
        Intent intent = new Intent(context, ACT_PostsDynamic.class);
        // The int goes into the intent under the "type" key; the no-argument launcher sends no
        // such extra.
        intent.putExtra("type", type);
        // GIO hook start For jumping activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else  {
            VdsAgent.startActivity(context, intent);
        }
        // GIO hook end

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏底部导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("楼盘动态");
        // Hides the right-side view and empties the llRight container; removeAllViewsInLayout
        // drops the children without itself requesting a new layout pass.
        findViewById(R.id.right).setVisibility(View.GONE);
        LinearLayout llRight = (LinearLayout) findViewById(R.id.llRight);
        llRight.removeAllViewsInLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a count that changed while another screen was in front is shown
        // on return.
        updateUnreadMsgCnt();
    }



    /**
     * 更新未读消息数量
     */
    private void updateUnreadMsgCnt() {
        int unReadNews = UserSpManager.getInstance(getActivity()).getPostReplyNewsNm();

        // Worked cases: a count of 150 shows "99+", a count of 7 shows "7", and zero or a negative
        // count hides the badge. Nothing changes while postHeaderNews is null.
        if(unReadNews > 0){
            if(postHeaderNews != null){
                if(unReadNews > 99){
                    postHeaderNews.setText("99+");
                }else {
                    postHeaderNews.setText("" + unReadNews);
                }
                postHeaderNews.setVisibility(View.VISIBLE);
            }
        }else {
            if(postHeaderNews != null) postHeaderNews.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onClickLeft(View v) {
        finish();
    }



    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/groupDynamic";
    }

}
