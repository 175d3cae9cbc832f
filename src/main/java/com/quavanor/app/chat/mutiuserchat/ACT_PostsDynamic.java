/*
 * Shows the building news feed screen with a message button in the title bar that carries an
 * unread badge. initViews swaps the right-hand bar content for that button. Tapping it opens
 * PostNewsActivity and zeroes both stored counters. onResume redraws the badge from the stored
 * unread count, so the badge is hidden on return from the news screen.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavanor.app.PostNewsActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_PostsDynamic extends BaseActivity {
    private Button newTagButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, ACT_PostsDynamic.class);
        context.startActivity(intent);
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/groupDynamic";
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("楼盘动态");
        findViewById(android.support.design.R.id.right).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.llRight)).removeAllViewsInLayout();
        // The whole inflated header receives the click, not only the badge.
        View view = View.inflate(getSelf(), R.layout.posts_header_notice, null);
        newTagButton = (Button) view.findViewById(R.id.new_tag);
        ((LinearLayout) findViewById(R.id.llRight)).addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getSelf(), "动态_消息");
                PostNewsActivity.start(getSelf());
                // Both the unread counter and the notice counter are reset, but only the unread
                // one drives the badge on this screen.
                UserSpManager.getInstance(getSelf()).setPostUnreadCount(0);
                UserSpManager.getInstance(getSelf()).setPostNoticeCount(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadBadge();
    }

    /**
     * 刷新未读小红点
     */
    private void refreshUnreadBadge() {
        int unReadCount = UserSpManager.getInstance(getSelf()).getPostUnreadCount();
        if (unReadCount > 0) {
            if (newTagButton != null) {
                // Counts above 99 are capped in the label: 150 shows "99+" while 42 shows "42". A
                // count of zero or below hides the badge.
                if (unReadCount > 99) {
                    newTagButton.setText("99+");
                } else {
                    newTagButton.setText(unReadCount + "");
                }
                newTagButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (newTagButton != null) {
                newTagButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onLeftClick(View v) {
        // The left bar button only closes the screen.
        finish();
    }
}
