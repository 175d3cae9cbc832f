/*
 * Shows a paged list of system messages, colours each row by a read flag kept in
 * SharedPreferences, and routes taps to logging and navigation according to the message's action.
 * Loading runs through toLoadData, which starts mPresenter.querySystemMessage and then polls
 * isLoadDataFinish every 100 ms until querySystemMessageResult stores the result in systemMessage
 * and sets the flag. The preferences object sp is opened lazily inside toLoadData, so a load must
 * happen before rows are bound or marked read. Clicking a row marks it read, logs events, may open
 * another screen, redraws the list and reports the push id back through the presenter.
 */
package com.prinonia.agent.xf.ui.im.fragment;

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

import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.JSONUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.im.AgentQAEntity;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.entity.pojo.im.SystemMessageItemEntity;
import com.prinonia.agent.xf.entity.pojo.my.PopuItem;
import com.prinonia.agent.xf.logic.im.IImContract;
import com.prinonia.agent.xf.logic.im.ImModel;
import com.prinonia.agent.xf.logic.im.ImPresenter;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.im.SystemMessageActivity;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.pop.PopuJar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 系统通知fragment
public class SystemMessageFragment extends BaseListFragment<ImPresenter, ImModel, SystemMessageItemEntity> implements IImContract.View {
    private static final String TAG = "SystemMessageFragment";
    /**
     * The two message codes only choose which empty-list text the handler sets; toLoadData sends
     * one of them at the start of every load.
     */
    private static final int MSG_YUYUEYEZHU = 0;
    private static final int MSG_XITONGTONGZHI = 1;

    /**
     * Prefix of the preferences file; the current type is appended, so type 6 opens the file
     * "SystemMessage6".
     */
    public static final String SP_FILE_NAME = "SystemMessage";
    /**
     * Holds the per-message read flags; it stays null until the first toLoadData call opens it.
     */
    protected SharedPreferences sp;
    /**
     * toLoadData changes the empty text by sending a message here rather than writing emptyText
     * itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_YUYUEYEZHU:
                    emptyText.setText("您还没有预约消息，赶紧去约看二手房吧");
                    break;
                case MSG_XITONGTONGZHI:
                    emptyText.setText("暂无通知");
                    break;
            }
        }
    };

    /**
     * 当前类别
     */
    private int type;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_circle;
    }

    protected int getItemViewRes() {
        return R.layout.item_system_message;
    }
    /**
     * Default empty text; once a load starts, the handler message overwrites emptyText with a
     * type-specific string.
     */
    @Override
    protected String getEmptyText() {
        return "暂无通知";
    }

    @Override
    public void initExtras() {
        super.initExtras();

    }
    @Override
    public void initViews() {
        super.initViews();
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
        // Starts with an empty list so systemMessage is never null before the first load result
        // arrives.
        systemMessage = new ArrayList<SystemMessageItemEntity>();
        // The category comes from the host activity; toLoadData reads it again on each load, so
        // later changes there are picked up for the query.
        type = getMyActivity().type;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // Shows the content area and binds the list first, then triggers the first refresh that
        // leads into toLoadData.
        toShowPageContent();
        toUpdateViewList();
        toRefreshListViewFirst();

    }

    @Override
    protected void onResumeAction() {
        // Without a network connection, the base resume work is skipped and the failed-load state
        // is shown instead.
        if (isNetworkValid()) {
            super.onResumeAction();
        } else {
            toShowPageLoadFailed();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }



    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {

        // Row views are reused: a new row is inflated and its holder is stored as the tag only
        // when convertView is null.
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(getItemViewRes(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SystemMessageItemEntity item = getItem(position);
        // For a null item, binding is skipped.
        if (item != null) {
            toUpdateViewItem(holder, item, position);
        }
        // The click handler first persists the read flag, then takes one of three branches based
        // on item.action: log only, rent booking, or generic redirect.
        holder.ll_message_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMessageStatus(item, true);
                StringBuilder actionBuilder = new StringBuilder();
                // The log suffix starts as "?id=<pushId>", for example "?id=42"; the generic
                // branch may add to it.
                actionBuilder.append("?id=" + item.pushId);
                EventLog.onEvent(getContext(), "首页_消息_点击消息");
                EsfHouseImpi.getInstance().getIEsfHouseAPI().onAnalysEvent(getActivity(), "ESF_V9_2_ESF_Event_SysMsg_Notice_Detail");
                // These three actions only log the click and open nothing.
                if ("message".equals(item.action) || "project_offline".equals(item.action) || "multi_project_offline".equals(item.action)) {
                    FddEvent.onEvent("消息列表_消息" + actionBuilder.toString());

                } else if ("rent_guide_apply".equals(item.action)
                        || "rent_guide_confirm".equals(item.action)
                        || "rent_sign_confirm_apply".equals(item.action)
                        || "rent_sign_confirmed".equals(item.action)
                        || "rent_sign_refused".equals(item.action)
                        || "rent_sign_expired".equals(item.action)) {
                    // Rent actions open the rent booking module with the guideId taken from param.
                    FddEvent.onEvent("消息列表_租房" + actionBuilder.toString());
                    if (item.param != null) {
                        try {
                            JSONObject jsonObject;
                            // An empty param string gives an empty JSON object, so guideId falls
                            // back to 0 and the module is still opened.
                            if (!TextUtils.isEmpty(item.param)) {
                                jsonObject = new JSONObject(item.param);
                            } else {
                                jsonObject = new JSONObject();
                            }
                            long guideId = JSONUtils.getJSONValue("guideId", jsonObject, 0);
                            EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpRentBookModule(getActivity(), guideId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    if ("multi_project_online".equals(item.action)) {
                        EventLog.onEvent(getContext(), "消息_今日最新楼盘");
                    }
                    if ("project_online".equals(item.action)) {
                        EventLog.onEvent(getContext(), "消息_新上楼盘");
                    }

                    // Finds the project id for logging, preferring "proId" over "projectId"; a
                    // missing key, JSON null or parse error leaves it at 0 and nothing is
                    // appended.
                    try {
                        if (item.param != null) {
                            JSONObject json = new JSONObject(item.param);
                            int projectId = 0;
                            if (json.has("proId")) {
                                projectId = getJSONValue("proId", json, 0);
                            } else {
                                projectId = getJSONValue("projectId", json, 0);
                            }
                            // With pushId 42 and project 123, a non-empty messageId gives
                            // "?id=42&houseId=123", while an empty messageId appends the digits
                            // directly, giving "?id=42123".
                            if (!TextUtils.isEmpty(item.messageId)) {
                                if (projectId != 0) {
                                    actionBuilder.append("&houseId=" + projectId);
                                }
                            } else {
                                if (projectId != 0) {
                                    actionBuilder.append(projectId);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        LogUtils.e(TAG, Log.getStackTraceString(e));
                    }
                    FddEvent.onEvent("消息列表_消息" + actionBuilder.toString());
                    try {
                        // Builds and starts the redirect intent only when isCatchSuccess returns
                        // false. Any exception thrown while checking, building the intent or
                        // starting it is logged, and the tap does nothing more.
                        if (!EsfHouseImpi.getInstance().getIEsfHouseAPI().isCatchSuccess(getContext(), item.action, item.param)) {
                            Intent intent = EsfHouseImpi.getInstance().getIEsfHouseAPI().redirectApp(getActivity(), item.action, item.param);
                            if (!TextUtils.isEmpty(item.title)) {
                                intent.putExtra("title", item.title);
                            }
                            getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, Log.getStackTraceString(e));
                    }
                }

                // Redraws the rows so the title colour reflects the new read flag, then reports
                // the push id.
                notifyDataSetChanged();
                putAgentPush(item.pushId);

            }
        });
        // A long press opens the copy popup; returning true consumes the event.
        holder.ll_message_details.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                popShow(v, item.content);
                return true;
            }
        });

        return convertView;
    }

    private void toUpdateViewItem(ViewHolder holder, SystemMessageItemEntity item, int position) {
        // The details area and its divider are hidden for the same three log-only actions as the
        // click handler, and also when action is empty and param is null or lacks "templateId".
        if (((TextUtils.isEmpty(item.action)) && (item.param == null || !item.param.contains("templateId"))) || "message".equals(item.action)
                || "project_offline".equals(item.action) || "multi_project_offline".equals(item.action)) {
            holder.rl_message_details.setVisibility(View.GONE);
            holder.line_see.setVisibility(View.GONE);
        } else {
            holder.rl_message_details.setVisibility(View.VISIBLE);
            holder.line_see.setVisibility(View.VISIBLE);
        }

        // The read flag is re-read from preferences on every bind under "<userId>_<messageId>",
        // which overwrites any value the item already had.
        item.read = sp.getBoolean(getUserId() + "_" + item.messageId, false);
        if (item.read) {
            // Grey titles mark read messages and dark titles mark unread ones.
            holder.tv_message_title.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            holder.tv_message_title.setTextColor(Color.parseColor("#212121"));
        }
        // Set Data
        if (!TextUtils.isEmpty(item.title)) {
            // An empty title leaves whatever text the reused row already held.
            holder.tv_message_title.setText(item.title);
        }
        if (!TextUtils.isEmpty(item.content)) {

            holder.tv_message_content.setVisibility(View.VISIBLE);
            holder.tv_message_content.setText(item.content);

        } else {
            // Empty content hides the text view, and its text is still reset so reused rows show
            // nothing old.
            holder.tv_message_content.setVisibility(View.GONE);
            holder.tv_message_content.setText(item.content);
        }
        if (!TextUtils.isEmpty(item.iconUrl)) {
            holder.iv_message_pic.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(item.iconUrl, holder.iv_message_pic, AppXfContext.getInstance().getIconOptions);
        } else {
            holder.iv_message_pic.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.createTime)) {
            // A missing createTime clears the time label so a reused row does not show a stale
            // time.
            holder.tv_message_time.setText(DateUtils.getMsgTimeDesc(item.createTime));
        } else {
            holder.tv_message_time.setText("");
        }

    }

    /**
     * Stores the flag under "<agentId>_<messageId>" with commit, which writes synchronously, and
     * mirrors it onto the entity.
     */
    public void setMessageStatus(SystemMessageItemEntity systemMessageItemEntity, boolean isRead) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(getAgentId() + "_" + systemMessageItemEntity.messageId, isRead);
        editor.commit();
        systemMessageItemEntity.read = isRead;
    }

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    class ViewHolder {

        private ImageView iv_is_message_read;
        private ImageView iv_message_pic;
        private TextView tv_message_title;
        private TextView tv_message_time;
        private TextView tv_message_content;
        private TextView tv_see_details;
        private LinearLayout ll_message_details;
        private RelativeLayout rl_message_details;
        private View line_see;

        public ViewHolder(View view) {
            iv_is_message_read = (ImageView) view.findViewById(R.id.iv_is_message_read);
            iv_message_pic = (ImageView) view.findViewById(R.id.iv_message_pic);
            tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
            tv_message_time = (TextView) view.findViewById(R.id.tv_message_time);
            tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
            tv_see_details = (TextView) view.findViewById(R.id.tv_see_details);
            ll_message_details = (LinearLayout) view.findViewById(R.id.ll_message_details);
            rl_message_details = (RelativeLayout) view.findViewById(R.id.rl_message_details);
            line_see = view.findViewById(R.id.line_see);
        }
    }

    @Override
    public void popShow(View view, final String content) {
        // The popup has one item with id 1; the click handler only acts on that id.
        PopuItem pj1 = new PopuItem(1, "复制", null);
        pj1.setSticky(true);
        // Fallback text source, looked up inside the long-pressed view, used when the content
        // argument is empty.
        final TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        final PopuJar mPopu = new PopuJar(getContext(), 0);
        mPopu.setOnPopuItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick(PopuJar helper, int position, int id) {
                if (id == 1) {
                    // 数据拷贝到本地剪切板
                    if (!TextUtils.isEmpty(content)) {
                        CommonUtil.copy(content, SystemMessageFragment.this.getContext());
                    } else {
                        CommonUtil.copy(tvContent.getText().toString(), SystemMessageFragment.this.getContext());
                    }

                    Toast.makeText(SystemMessageFragment.this.getContext(), "文本已复制到剪切板", Toast.LENGTH_SHORT).show();
                }
                // The popup is dismissed after any item click.
                mPopu.dismiss();
            }

        });

        mPopu.addPopuItem(pj1);
        mPopu.show(view);
    }

    /**
     * 读取整数字段，字段缺失或为null时返回默认值
     */
    static int getJSONValue(String key, JSONObject json, int defaultValue) {
        // isNull is true both for a missing key and for JSON null, so both give defaultValue.
        // optInt turns numeric strings into ints, so "12" gives 12, while a non-numeric value
        // gives 0 rather than defaultValue.
        int result = defaultValue;
        if (!json.isNull(key)) {
            try {
                result = json.optInt(key);
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /**
     * Replaced at the start of every load and again by the query callback; toLoadData returns
     * whichever list is present after the wait.
     */
    protected List<SystemMessageItemEntity> systemMessage;

    /**
     * Volatile, so the polling loop in toLoadData sees the write made by querySystemMessageResult.
     */
    private volatile boolean isLoadDataFinish = false;

    @Override
    protected List<SystemMessageItemEntity> toLoadData(int offset) {
        // The flag is reset before querying so that the previous load's completion cannot end this
        // wait early.
        isLoadDataFinish = false;
        systemMessage = new ArrayList<SystemMessageItemEntity>();
        type = getMyActivity().type;
        Message message = new Message();
        // Type 6 selects the MSG_YUYUEYEZHU empty text; every other type selects
        // MSG_XITONGTONGZHI.
        if (type == 6) {
            message.what = MSG_YUYUEYEZHU;
        } else {
            message.what = MSG_XITONGTONGZHI;
        }
        handler.sendMessage(message);
        // Opened only once, so later loads keep using the file of the type seen on the first load.
        if (sp == null) {
            sp = getActivity().getSharedPreferences(SP_FILE_NAME + type, Context.MODE_APPEND);
            // Past 10000 entries every stored flag is cleared at once; for example, at 10001
            // entries all messages show as unread again.
            if (sp.getAll() != null && sp.getAll().size() > 10000) {
                sp.edit().clear().commit();
            }
        }
        mPresenter.querySystemMessage(type, offset);
        // 等待查询结果回调
        while (!isLoadDataFinish) {
            SystemClock.sleep(100);
        }
        return systemMessage;
    }

    /**
     * Forwards the tapped message's push id to the presenter after a click.
     */
    public void putAgentPush(int pushId) {
        mPresenter.putAgentPush(pushId);
    }

    @Override
    public void showPageLoadFailed() {

    }

    @Override
    public void querySystemMessageResult(List<SystemMessageItemEntity> result) {
        // A null result keeps the empty list set before the query, but the flag is still set so
        // the waiting loader is released.
        if (result != null) {
            // The list is assigned before the volatile flag is set, so the loader reads the new
            // list once it sees the flag.
            this.systemMessage = result;
        }
        isLoadDataFinish = true;
    }

    /**
     * The remaining contract callbacks have no work to do in this fragment.
     */
    @Override
    public void loadHeaderSuccess(List<MessageTabListEntity> dto) {

    }

    @Override
    public void queryReddotResult(ReddoteInfo reddate) {

    }

    @Override
    public void loadDetailSuccess(AgentQAEntity agentQAEntity) {

    }

    public SystemMessageActivity getMyActivity() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        return (SystemMessageActivity) getActivity();
    }
}
