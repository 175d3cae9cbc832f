/*
 * Binds a chat message about a viewing appointment. The status under _lcattrs chooses the title,
 * the text from `getAppointContent` and which bottom action shows. For a new request (APPOINT),
 * the holder checks whether the message is older than the handler's latest appointment message,
 * and otherwise shows either the accept and reject buttons or a label from the handler's current
 * appointment status. The buttons use listeners supplied by the handler and carry the
 * appointment_id as their view tag, so one shared listener can tell which appointment was tapped.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;

import org.json.JSONObject;

public class EsfImAppointHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "EsfImAppointHolder";
    private static final String LCATTRS = "_lcattrs";

    TextView tvChatMessageTime;

    TextView tvTitle;
    TextView tvContent;
    TextView tvActionDisable;

    LinearLayout llActionEnable;
    TextView tvReject;
    TextView tvAccept;
    LinearLayout llBottomAction;

    /**
     * Whole message view. It is hidden for an unrecognized status and shown again on the next
     * bind.
     */
    View root;

    public EsfImAppointHolder(View view) {
        super(view);
        root = view.findViewById(R.id.chat_message_root);
        tvChatMessageTime = (TextView) view.findViewById(R.id.tv_chat_message_time);
        tvTitle = (TextView) view.findViewById(R.id.tv_chat_message_title);
        tvContent = (TextView) view.findViewById(R.id.tv_chat_message_content);

        llBottomAction = (LinearLayout) view.findViewById(R.id.ll_bottom_action);
        tvActionDisable = (TextView) view.findViewById(R.id.tv_bottom_action_disable);
        llActionEnable = (LinearLayout) view.findViewById(R.id.ll_bottom_action_enable);
        tvReject = (TextView) view.findViewById(R.id.tv_reject);
        tvAccept = (TextView) view.findViewById(R.id.tv_accept);
    }

    /**
     * `position` is this message's adapter index. It is compared with the handler's last
     * appointment message index to decide whether a request has expired.
     */
    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage avimMessage, boolean showTime, int position) {

        // The listeners are attached before parsing, so the buttons keep working listeners even
        // when the content fails to parse.
        tvReject.setOnClickListener(handler.getAppointRejectOnClickListener());
        tvAccept.setOnClickListener(handler.getAppointAcceptOnClickListener());

        try {
            String temp = avimMessage.getContent();
            JSONObject json = new JSONObject(temp);

            // _lcattrs must be present. If it is missing, this throws a NullPointerException,
            // which the catch below logs.
            String title = "", content = getAppointContent(json);
            // The time row is updated only after `getAppointContent` succeeds, so a message
            // without _lcattrs leaves the time row as the previous bind set it.
            if (showTime) {
                tvChatMessageTime.setVisibility(View.VISIBLE);
                tvChatMessageTime.setText(handler.formatTime(avimMessage.getTimestamp()));
            } else {
                tvChatMessageTime.setVisibility(View.GONE);
            }

            // a recycled holder may have been hidden by an unknown status before
            root.setVisibility(View.VISIBLE);
            String appointStatus = json.optJSONObject(LCATTRS).optString("status");
            switch (appointStatus) {
                case "APPOINT":
                    title = "买家发起预约";
                    // A negative index means no latest appointment is known, and no row is marked
                    // expired. With last index 7, row 3 shows the expired label, while row 7 falls
                    // through to the status check.
                    if (handler.getLastAppointMessageIndex() >= 0 && position < handler.getLastAppointMessageIndex()) {
                        llActionEnable.setVisibility(View.GONE);
                        tvActionDisable.setVisibility(View.VISIBLE);
                        tvActionDisable.setText("该预约非最新预约，已过期");
                    } else {
                        llActionEnable.setVisibility(View.VISIBLE);
                        tvActionDisable.setVisibility(View.GONE);
                        // Without a status object the buttons stay visible. With one, the label is
                        // shown by default and only status 0 switches back to the buttons.
                        if (handler.getAppointmentStatusVo() != null) {
                            int status = handler.getAppointmentStatusVo().getAppointmentStatus();
                            tvActionDisable.setVisibility(View.VISIBLE);
                            llActionEnable.setVisibility(View.GONE);


                            if (0 == status) {
                                tvActionDisable.setVisibility(View.GONE);
                                llActionEnable.setVisibility(View.VISIBLE);
                            } else if (1 == status || 6 == status) {
                                tvActionDisable.setText("已同意");
                            } else if (2 == status) {
                                tvActionDisable.setText("已拒绝");
                            } else if (3 == status) {
                                tvActionDisable.setText("客户已取消");
                            } else if (4 == status) {
                                tvActionDisable.setText("已完成");
                            } else if (5 == status) {
                                tvActionDisable.setText("已过期");
                            }
                        }
                    }

                    break;
                // Every status other than APPOINT hides both the label and the buttons, so only
                // the title and content show.
                case "CANCELED":
                    title = "买家已取消预约";
                    tvActionDisable.setVisibility(View.GONE);
                    llActionEnable.setVisibility(View.GONE);
                    break;
                // INOPPORTUNE is handled the same as AGREE_APPOINT here and in
                // `getAppointContent`.
                case "INOPPORTUNE":
                case "AGREE_APPOINT":
                    title = "预约已同意";
                    tvActionDisable.setVisibility(View.GONE);
                    llActionEnable.setVisibility(View.GONE);
                    break;
                case "DISAGREE_APPOINT":
                    title = "预约已拒绝";
                    tvActionDisable.setVisibility(View.GONE);
                    llActionEnable.setVisibility(View.GONE);
                    break;
                case "EXPIRED":
                    title = "预约已过期";
                    tvActionDisable.setVisibility(View.GONE);
                    llActionEnable.setVisibility(View.GONE);
                    break;
                case "FINISHED":
                    title = "预约已完成";
                    tvActionDisable.setVisibility(View.GONE);
                    llActionEnable.setVisibility(View.GONE);
                    break;
                // For an unknown status the title stays empty, `getAppointContent` also returned
                // an empty string, and the whole row is hidden.
                default:
                    root.setVisibility(View.GONE);
                    break;
            }

            tvTitle.setText(title);
            tvContent.setText(content);

            // `optLong` gives 0 when appointment_id is absent. The value is stored as a `Long` tag
            // on both buttons, so listeners reading it must cast to `Long`.
            long appointId = json.optJSONObject(LCATTRS).optLong("appointment_id");
            tvAccept.setTag(appointId);
            tvReject.setTag(appointId);

        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
    }

    /**
     * Returns the body text for the status, or an empty string for an unknown status. It requires
     * _lcattrs to be present, otherwise the first lookup throws a `NullPointerException` to the
     * caller.
     */
    public static String getAppointContent(JSONObject json) {

        String content = "";
        String appointStatus = json.optJSONObject(LCATTRS).optString("status");
        switch (appointStatus) {
            case "APPOINT":
                content = "我想去看一下这个房子，近期方便带我看房么";
                break;
            case "AGREE_APPOINT":
            case "INOPPORTUNE":
                content = "已同意买家看房，请确认具体看房时间。维护准确看房时间，系统精确提醒。";
                break;
            case "DISAGREE_APPOINT":
                // The rejection reason is appended to the fixed prefix. If the key is absent,
                // `optString` gives an empty string and only the prefix remains.
                content = "已拒绝买家预约，拒绝理由：" + json.optJSONObject(LCATTRS).optString("disagree_reason");
                break;
            case "CANCELED":
                content = "买家已取消预约";
                break;
            case "EXPIRED":
                content = "预约已过期，请确认业主房源是否在售。";
                break;
            case "FINISHED":
                content = "预约已完成。";
                break;
            default:

                break;
        }
        return content;
    }
}
