/*
 * Feedback conversation screen: it sends the user's text through the com.umeng.fb classes and
 * lists the replies as chat bubbles. setupViews builds a b_2 agent and passes it the mobile number
 * and username from the launching intent as a contact map. It stores agent.b() as conversation,
 * attaches FeedbackAdapter and calls loadReplies. The adapter reads conversation.a() on every
 * count and row request instead of copying it, so the list shows whatever that list holds at the
 * time. sendMessage shows a loading indicator and then hands the text and a FeedbackSendCallback
 * to conversation.
 */
package com.quavanor.app.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.loader.ImageLoader;
import com.umeng.fb.b_2;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_feedBack extends BaseActivity2 {

    ListView listView;

    private com.umeng.fb.b.b conversation;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_feedback;
    }

    private String userName;

    private String mobile;

    EditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard stays hidden when the screen opens, so the reply list is what the user sees
        // first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initView() {
        super.initView();
        setupViews();
        // getView reads avatarUrl for each row, so rows bound after this line pick up the saved
        // avatar.
        avatarUrl = UserSpManager.getInstance(getActivity()).getAvatarUrl();
    }

    private void setupViews() {
        setTitle(R.string.activity_feedback);
        ((TextView) titleRight).setText("常见问题");
        titleRight.setOnClickListener(new FeedbackQuestionsClickListener(this));

        Intent intent = getIntent();
        intent.getIntExtra("type", 0);
        userName = intent.getStringExtra("username");
        mobile = intent.getStringExtra("mobile");
        feedbackInput = (EditText) findViewById(R.id.feedback_edit);
        listView = (ListView) findViewById(R.id.list);
        findViewById(R.id.btn_send).setOnClickListener(sendListener);
        b_2 agent = new b_2(this);

        com.umeng.fb.b.k c_bak = new com.umeng.fb.b.k();
        // getStringExtra returns null for a missing extra, so either contact value may be null
        // when the caller left it out.
        Map<String, String> contact = new HashMap<String, String>();
        contact.put("mobile", mobile); // 将手机号作为contact传输，内容自定义
        contact.put("username", userName); // 将用户名作为contact传输，内容自定义
        c_bak.a(contact);
        agent.a(c_bak);

        agent.k();
        conversation = agent.b();
        // The adapter is created only after conversation is set, because getCount reads
        // conversation.
        adapter = new FeedbackAdapter(this);
        listView.setAdapter(adapter);
        loadReplies();
        // Jumps to the newest entry, which is the last index of the current count.
        listView.setSelection(adapter.getCount() - 1);
    }

    public ClickListener sendListener = new ClickListener() {
        public void onClick(View v) {
            sendMessage();
        }
    };

    /**
     * Passes the input text exactly as typed, untrimmed and even when empty, and then passes a
     * FeedbackSendCallback.
     */
    final void sendMessage() {
        showLoading("正在发送");
        conversation.a(feedbackInput.getText().toString());
        conversation.a(new FeedbackSendCallback(this));
    }
    private void loadReplies() {
        conversation.a(new FeedbackLoadCallback(this));
    }

    private String avatarUrl = null;
    FeedbackAdapter adapter;

    /**
     * Binds each entry of conversation.a() to a feedback_item row. Positions are list indices and
     * also serve as item ids.
     */
    class FeedbackAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        class ViewHolder {
            LinearLayout leftFrame;
            LinearLayout contentFrame;
            TextView timeView;
            TextView contentView;
            CircleImageView serverAvatar;
            CircleImageView userAvatar;
        }

        public FeedbackAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            List<com.umeng.fb.b.i> reply = conversation.a();
            // A null list counts as zero rows.
            return reply == null ? 0 : reply.size();
        }

        @Override
        public Object getItem(int position) {
            return conversation.a().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when none is recycled, and its child views are cached in a
            // ViewHolder kept as the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.feedback_item, null);
                holder = new ViewHolder();
                holder.leftFrame = (LinearLayout) convertView.findViewById(R.id.rl_frame);
                holder.contentFrame = (LinearLayout) convertView.findViewById(R.id.rl_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.serverAvatar = (CircleImageView) convertView.findViewById(R.id.fdd_server_avatar);
                holder.userAvatar = (CircleImageView) convertView.findViewById(R.id.fdd_user_avatar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            com.umeng.fb.b.i reply = conversation.a().get(position);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Entries whose j equals dev_reply sit on the left with the server avatar. Every other
            // entry sits on the right with the user avatar.
            if ("dev_reply".equals(reply.j)) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                holder.leftFrame.setLayoutParams(lp);
                holder.contentFrame.setBackgroundResource(R.drawable.chatroomadapter_custom_chat);
                holder.serverAvatar.setVisibility(View.VISIBLE);
                holder.userAvatar.setVisibility(View.GONE);
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                holder.leftFrame.setLayoutParams(lp);
                holder.contentFrame.setBackgroundResource(R.drawable.chatroomadapter_sale_chat);
                holder.serverAvatar.setVisibility(View.GONE);
                holder.userAvatar.setVisibility(View.VISIBLE);
            }

            // k is formatted with the default locale's date-time format, and g is shown as the
            // bubble text.
            holder.timeView.setText(SimpleDateFormat.getDateTimeInstance().format(reply.k));
            holder.contentView.setText(reply.g);

            // If ImageLoader.getBitmap returns null, a recycled row keeps the avatar it already
            // had. With no URL, the default head image is shown.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Bitmap b = ImageLoader.getBitmap(avatarUrl);
                if (b != null) {
                    holder.userAvatar.setImageBitmap(b);
                }
            } else {
                holder.userAvatar.setImageResource(R.drawable.setting_head);
            }
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            // After the base notification, FeedbackListRefreshRunnable is posted through
            // runOnUiThread.
            runOnUiThread(new FeedbackListRefreshRunnable(this));

        }
    }
}
