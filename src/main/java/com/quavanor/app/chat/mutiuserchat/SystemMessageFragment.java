/*
 * Shows a paged list of system messages for the message type set on the host
 * SystemMessageActivity, and lets the user open, copy and mark them read. fetchPage sends a GET
 * for one page and sleeps until the network callback signals it is done, then returns the parsed
 * list to the base list fragment, which binds each row through createItemView and bindItem. Read
 * flags live in one SharedPreferences file per message type, opened on the first fetch and then
 * read by bindItem and written by markRead. Tapping a row marks it read, logs analytics, opens a
 * target screen unless the action is informational, and reports the click to the server.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.SystemMessageEntity;
import com.quavanor.app.bean.SystemMessageItemEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List fragment whose rows are SystemMessageItemEntity objects; the host activity must be a
 * SystemMessageActivity, since getMessageActivity casts to it.
 */
public class SystemMessageFragment extends BaseListFragment<SystemMessageItemEntity> {

    public static final String PREFS_NAME_PREFIX = "SystemMessage";
    /**
     * Message codes for messageHandler that choose which empty-list hint is shown.
     */
    private static final int MSG_NO_BOOKING = 0;
    private static final int MSG_NO_NOTICE = 1;
    /**
     * Copied from the host activity; a value of 6 selects the booking hint, and the value also
     * names the preferences file and the request path.
     */
    private int messageType;
    protected SystemMessageEntity entity;
    private static final String TAG7 = SystemMessageFragment.class.getSimpleName();
    /**
     * Holds the result of the latest fetchPage; it is replaced by a new empty list at the start of
     * each fetch and by the parsed list in onBody.
     */
    protected List<SystemMessageItemEntity> items2;
    /**
     * Opened on the first fetchPage call, so bindItem and markRead rely on a fetch having run
     * before any row is bound or tapped.
     */
    protected SharedPreferences prefs;

    @Override
    protected String bindLoginButtons() {
        return "暂无通知";

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_circle;
    }

    protected int getItemLayout() {
        return R.layout.item_system_message;
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        listView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
        items2 = new ArrayList<>();
        // Read again in fetchPage before each request, so a change on the activity is picked up on
        // the next load.
        messageType = getMessageActivity().messageType;
    }

    @Override
    public void initData() {
        super.initData();
        showContentState();
        createAdapter();
        showRefreshing();
    }

    @Override
    protected void openRegister() {
        // With no network the base registration is skipped and the load-failed state is shown
        // instead.
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            showLoadFailedState();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    //用于更改没有预约消息或者暂无通知提示语
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_NO_BOOKING:
                    emptyText.setText("您还没有预约消息，赶紧去约看二手房吧");
                    break;
                case MSG_NO_NOTICE:
                    emptyText.setText("暂无通知");

                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayout(), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click listeners set below act on this row's entity; the
        // listeners are set again on every bind, replacing those from a reused view.
        final SystemMessageItemEntity itemEntity = getItem(position);
        if (itemEntity != null) {

            bindItem(viewHolder, itemEntity, position);

        }

        // 设置查看详情点击监听
        viewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                markRead(itemEntity, true);

                // Builds the analytics suffix: it starts as "?id=" plus pushId, and houseId may be
                // appended below.
                StringBuilder sb = new StringBuilder();
                sb.append("?id=" + itemEntity.pushId);
                EventLog.trackEvent(getContext(), "首页_消息_点击消息");

                // These three actions are informational: they are only logged, with no navigation,
                // matching the rows where bindItem hides the details row.
                if ("message".equals(itemEntity.action)
                        || "project_offline".equals(itemEntity.action)
                        || "multi_project_offline".equals(itemEntity.action)) {
                    FddEvent.onEvent("消息列表_消息" + sb.toString());
                } else {
                    if ("multi_project_online".equals(itemEntity.action)) {
                        EventLog.trackEvent(getContext(), "消息_今日最新楼盘");
                    }
                    if ("project_online".equals(itemEntity.action)
                            ) {
                        EventLog.trackEvent(getContext(), "消息_新上楼盘");
                    }
                    try {
                        if (itemEntity.param != null) {
                            // 解析houseId
                            JSONObject jo = new JSONObject(itemEntity.param);
                            int houseId = 0;
                            // proId takes precedence over projectId; when neither key exists, or
                            // the value is JSON null, houseId stays 0 and nothing is appended.
                            if (jo.has("proId")) {
                                houseId = optIntParam("proId", jo, 0);
                            } else {
                                houseId = optIntParam("projectId", jo, 0);
                            }
                            // Example: pushId 5 and houseId 12 give "?id=5&houseId=12" when
                            // messageId is set, but "?id=512" when messageId is empty.
                            if (!TextUtils.isEmpty(itemEntity.messageId)) {
                                if (houseId != 0) {
                                    sb.append("&houseId=" + houseId);
                                }

                            } else {
                                //当messageId为空
                                if (houseId != 0) {
                                    sb.append(houseId);
                                }
                            }

                        }
                    } catch (JSONException e) {
                        // Malformed param JSON is only logged; the event below still fires with
                        // whatever the suffix holds so far.
                        LogUtils.d(TAG7, Log.getStackTraceString(e));
                    }
                    FddEvent.onEvent("消息列表_消息" + sb.toString());

                    try {
                        // JumpHandler gets first chance at the action; only when it returns false
                        // is an intent built through PushMessageManager and started, carrying the
                        // title when there is one.
                        if (!JumpHandler.handleJump((Activity) getContext(), itemEntity.action, itemEntity.param)) {
                            Intent intent = PushMessageManager.getInstance().redirectApp(getContext(), itemEntity.action, itemEntity.param);
                            if (!TextUtils.isEmpty(itemEntity.title)) {
                                intent.putExtra("title", itemEntity.title);
                            }
                            getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtils.d(TAG7, Log.getStackTraceString(e));
                    }
                }

                dismissDialog();
                // Runs for every tapped row, informational or not, reporting the click under the
                // current agent id (0 when there is none).
                reportPushClick(onLoginClick(), itemEntity.pushId);
            }
        });
        viewHolder.detailsLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press offers copying the message text; returning true consumes the event.
                showCopyPopup(view, itemEntity.content);
                return true;
            }
        });

        return convertView;

    }

    private void bindItem(ViewHolder viewHolder, final SystemMessageItemEntity itemEntity, final int position) {
        // The details row is shown only when the item has an action, or its param contains
        // "templateId", and the action is not one of the three informational ones; for example, an
        // empty action with a templateId param still shows it.
        if (!TextUtils.isEmpty(itemEntity.action)
                || (itemEntity.param != null && itemEntity.param.contains("templateId"))) {
            if (!"message".equals(itemEntity.action)
                    && !"project_offline".equals(itemEntity.action)
                    && !"multi_project_offline".equals(itemEntity.action)) {
                viewHolder.detailsRow.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailsRow.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.detailsRow.setVisibility(View.GONE);
            viewHolder.lineView.setVisibility(View.GONE);
        }

        // The read flag is reloaded from preferences on every bind, keyed by getCacheKeyId(), an
        // underscore and messageId, and defaults to unread.
        itemEntity.read = prefs.getBoolean(getCacheKeyId() + "_" + itemEntity.messageId, false);

        // 已读和未读的标题颜色
        if (itemEntity.read) {
            viewHolder.titleView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            viewHolder.titleView.setTextColor(Color.parseColor("#212121"));
        }
        // 是否已经读过判断
        if (itemEntity.read) {
            viewHolder.readIcon.setVisibility(View.GONE);
        } else {
            viewHolder.readIcon.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(itemEntity.title)) {
            viewHolder.titleView.setText(itemEntity.title);
        }
        if (!TextUtils.isEmpty(itemEntity.content)) {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(itemEntity.content);

        } else {
            viewHolder.contentView.setVisibility(View.GONE);
            // setText is still called when the content is empty, so a reused view does not keep
            // the previous row's text.
            viewHolder.contentView.setText(itemEntity.content);
        }
        if (!TextUtils.isEmpty(itemEntity.iconUrl)) {
            viewHolder.picView.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(itemEntity.iconUrl, viewHolder.picView, getAppContext().imageOptions);
        } else {
            viewHolder.picView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemEntity.createTime)) {
            viewHolder.timeView.setText(
                    itemEntity.createTime.substring(0, itemEntity.createTime.length() - 3));
        }
    }

    /**
     * Holds the row's child views, found once per inflated row and kept in the view's tag for
     * reuse.
     */
    class ViewHolder {
        ImageView picView;
        TextView titleView;
        TextView timeView;
        TextView contentView;
        TextView seeDetailsView;
        LinearLayout detailsLayout;
        RelativeLayout detailsRow;
        View lineView;
        ImageView readIcon;

        public ViewHolder(View view) {
            readIcon = (ImageView) view.findViewById(R.id.iv_is_message_read);
            picView = (ImageView) view.findViewById(R.id.iv_message_pic);
            titleView = (TextView) view.findViewById(R.id.tv_message_title);
            timeView = (TextView) view.findViewById(R.id.tv_message_time);
            contentView = (TextView) view.findViewById(R.id.tv_message_content);
            seeDetailsView = (TextView) view.findViewById(R.id.tv_see_details);
            detailsLayout = (LinearLayout) view.findViewById(R.id.ll_message_details);
            detailsRow = (RelativeLayout) view.findViewById(R.id.rl_message_details);
            lineView = view.findViewById(R.id.line_see);
        }
    }

    /**
     * Returns the agent id as an int, or 0 when none is set; intValue keeps only the low 32 bits
     * of the Long.
     */
    public int onLoginClick() {
        Long id = getAppContext().getAgentId();
        if (id != null) {
            return id.intValue();
        }
        return 0;
    }

    /**
     * Stores the flag under the agent id, an underscore and messageId, commits it to disk
     * synchronously, and updates the entity so the row shows it without a reload.
     */
    public void markRead(SystemMessageItemEntity entity, boolean mark) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(onLoginClick() + "_" + entity.messageId, mark);
        editor.commit();
        entity.read = mark;
    }

    @Override
    public void showCopyPopup(View contentView, String content) {
        final String finalContent = content;
        PopuItem item = new PopuItem(1, "复制", null);
        // The popup has a single item with id 1, "复制"; the listener dismisses the popup itself
        // after handling any item.
        item.setKeepOpen(true);
        final TextView contentText = (TextView) contentView.findViewById(R.id.tvContent);
        final PopuJar popu = new PopuJar(getContext(), 0);
        popu.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick(PopuJar popuJar, int index, int itemId) {
                switch (itemId) {
                    case 1:
                        // 如果内容为空，使用控件中的值
                        if (!TextUtils.isEmpty(finalContent)) {
                            CommonUtil.copyToClipboard(finalContent, getContext());
                        } else {
                            CommonUtil.copyToClipboard(contentText.getText().toString(), getContext());
                        }
                        Toast.makeText(getContext(), "文本已复制到剪切板", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                popu.dismiss();
            }
        });
        popu.addItem(item);
        popu.show(contentView);
    }


    /**
     * Returns defaultValue when the key is absent or holds JSON null; otherwise optInt, which
     * yields 0 for a value that cannot be read as a number.
     */
    static int optIntParam(String key, JSONObject parent, int defaultValue) {
        if (!parent.isNull(key)) {
            try {
                defaultValue = parent.optInt(key);
            } catch (Exception e) {
                LogUtils.d(TAG7, Log.getStackTraceString(e));
            }
        }
        return defaultValue;
    }

    /**
     * Set by the network callback and polled by fetchPage; volatile so the polling loop sees the
     * write made on the callback's thread.
     */
    private volatile boolean requestDone = false;

    @Override
    protected List<SystemMessageItemEntity> fetchPage(int pageNo) {
        requestDone = false;
        items2 = new ArrayList<>();
        final int page = pageNo;
        messageType = getMessageActivity().messageType;
        // 根据页面类型，区分不同暂无通知页面提示语
        Message msg = new Message();
        if (messageType == 6) {
            msg.what = MSG_NO_BOOKING;
        } else {
            msg.what = MSG_NO_NOTICE;
        }
        // The hint is posted to messageHandler instead of being set directly on emptyText here.
        messageHandler.sendMessage(msg);
        if (prefs == null) {
            prefs = getActivity().getSharedPreferences(PREFS_NAME_PREFIX + messageType, Context.MODE_APPEND);
            // When the read-flag file holds more than 10000 entries it is wiped, so every message
            // shows as unread again.
            if (prefs.getAll() != null && prefs.getAll().size() > 10000) {
                prefs.edit().clear().commit();
            }
        }
        String uri = "/agents/messages/list/types/" + messageType;
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("pageNo", page);
        jsonObject.put("pageSize", getPageSize());
        // The request body carries pageNo and pageSize as JSON; the response is expected to be a
        // JSON array of message items.
        NetJson.getInstance(getActivity()).get(uri, jsonObject.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String strJson) {
                List<SystemMessageItemEntity> entits = new Gson().fromJson(strJson,
                        new TypeToken<List<SystemMessageItemEntity>>() {
                        }.getType());
                items2 = entits;

            }

            @Override
            public boolean handleError(int errorCode, String errorMsg) {

                // Returns false for every error code; items2 then keeps the empty list created at
                // the start of this call.
                return false;
            }

            @Override
            public void showLoading(boolean loading) {
                // Any showLoading call, whether starting or stopping, marks the request as done
                // and releases the wait loop below.
                requestDone = true;
            }
        });

        // 等待请求完成后,才能返回实体列表
        while (requestDone == false) {
            SystemClock.sleep(100);
        }
        return items2;
    }

    // push消息推送接口调用
    public void reportPushClick(int agentId, int pushId) {
        // Sends a PUT with an empty body; the reply is parsed as a Boolean and only logged.
        String uri = "/agents/" + agentId + "/push/" + pushId;
        NetJson.getInstance(getContext()).put(uri, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String strJson) {
                Boolean result = new Gson().fromJson(strJson, Boolean.class);
                // Auto-unboxing the parsed Boolean here needs the reply to be a true or false
                // literal.
                if (result) {
                    Log.d("MyMessage", "push click success");
                } else {
                    Log.d("MyMessage", "push click fail");
                }
            }

            @Override
            public boolean handleError(int errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void showLoading(boolean loading) {
            }
        });

    }

    public SystemMessageActivity getMessageActivity() {
        return (SystemMessageActivity) getActivity();
    }

}
