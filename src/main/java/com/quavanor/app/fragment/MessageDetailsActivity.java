package com.quavanor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.vo.MessageVo;
import com.quavanor.mobile.agent.R;

/**
 * A text message of the message list in full (title, date, content), in the list row's layout; opening
 * it marks it read.
 */
public class MessageDetailsActivity extends BaseActivity2 {

    public static final String EXTRA_MESSAGE = "message";

    public static void start(Activity activity, MessageVo message) {
        activity.startActivity(new Intent(activity, MessageDetailsActivity.class).putExtra(EXTRA_MESSAGE, message));
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.item_message;
    }

    @Override
    protected void initView() {
        super.initView();
        MessageVo message = (MessageVo) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        ((TextView) findViewById(R.id.item_message_title)).setText(message.mTitle);
        ((TextView) findViewById(R.id.item_message_date)).setText(DateUtils.formatDate(DateUtils.parseDate(message.mDate)));
        ((TextView) findViewById(R.id.item_message_content)).setText(message.mContent);
        findViewById(R.id.item_message_dot).setVisibility(View.GONE);
        findViewById(R.id.next_tag).setVisibility(View.GONE);
        message.status = MessageVo.STATUS_READED;
        message.saveOrReplace();
    }
}
